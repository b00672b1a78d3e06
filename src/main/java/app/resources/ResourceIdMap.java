/*
 * Holds a fixed lookup table from short names to integer ids, built once when the class is first
 * initialized and exposed through one public static field. Callers read the table by name to get
 * the matching id. Nothing in the class adds, removes or changes entries after the static
 * initializer has run. The table is built with Kotlin's mapOf over Pair entries, so the Kotlin
 * standard library must be on the class path when this class first loads, or initialization fails
 * and every later use of the class fails with it.
 */
package app.resources;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Declared abstract and given no members besides the static table, so no instance of this class
 * can be created with new, and all use goes through the class name, as in
 * ResourceIdMap.idsByName.get("path"). The static initializer runs once, on the first active use
 * of the class. The JVM's class initialization lock makes the finished map visible to every thread
 * that reads the field afterwards, with no further synchronization needed.
 */
public abstract class ResourceIdMap {
    /**
     * Keys are matched exactly, including case, so "Path" or " path" find nothing. The get method
     * returns null for any name that is not listed. Assigning that result to an int unboxes it and
     * throws NullPointerException, so check with containsKey or compare the Integer to null first.
     * For example, get("path") yields 2131230980, while get("paths") yields null. The mapOf call
     * keeps entries in the order they are written, so iterating the map starts with "container"
     * and the "num_" entries instead of following a sorted order. If a key were listed twice, the
     * later value would win.
     */
    public static final Map<String, Integer> idsByName;

    static {
        // Each name appears only once in this list, so every key maps to a single id. Keep it that
        // way when adding entries. The entries follow neither name order nor id order. For
        // example, "use" (2131231016) comes before "unbounded" (2131231014), and the
        // single-character keys "n", "l", "1" and "3" come last. Lookups by key do not depend on
        // this order. The four "num_" entries use the consecutive ids 2131231145 through
        // 2131231148, which sit apart from the block of ids between 2131230875 and 2131231022 used
        // by the other names.
        idsByName = MapsKt.mapOf(
                new Pair<>("container", 2131230875),
                new Pair<>("num_2", 2131231145),
                new Pair<>("num_3", 2131231146),
                new Pair<>("num_4", 2131231147),
                new Pair<>("num_5", 2131231148),
                new Pair<>("advance", 2131230887),
                new Pair<>("again", 2131230889),
                new Pair<>("all", 2131230890),
                new Pair<>("answer", 2131230891),
                new Pair<>("attack", 2131230892),
                new Pair<>("avoid", 2131230893),
                new Pair<>("balance", 2131230894),
                new Pair<>("barrier", 2131230895),
                new Pair<>("body", 2131230898),
                new Pair<>("breathe", 2131230899),
                new Pair<>("capture", 2131230900),
                new Pair<>("change", 2131230901),
                new Pair<>("chaos", 2131230902),
                new Pair<>("civilization", 2131230903),
                new Pair<>("clear", 2131230904),
                new Pair<>("clear_all", 2131230905),
                new Pair<>("complex", 2131230906),
                new Pair<>("conflict", 2131230907),
                new Pair<>("contemplate", 2131230909),
                new Pair<>("courage", 2131230910),
                new Pair<>("create", 2131230911),
                new Pair<>("danger", 2131230912),
                new Pair<>("data", 2131230913),
                new Pair<>("defend", 2131230914),
                new Pair<>("destiny", 2131230916),
                new Pair<>("destroy", 2131230917),
                new Pair<>("deteriorate", 2131230918),
                new Pair<>("die", 2131230919),
                new Pair<>("difficult", 2131230920),
                new Pair<>("discover", 2131230921),
                new Pair<>("distance", 2131230922),
                new Pair<>("easy", 2131230923),
                new Pair<>("end", 2131230924),
                new Pair<>("enlightenment", 2131230925),
                new Pair<>("equal", 2131230926),
                new Pair<>("escape", 2131230927),
                new Pair<>("evolution", 2131230928),
                new Pair<>("failure", 2131230929),
                new Pair<>("fear", 2131230930),
                new Pair<>("follow", 2131230932),
                new Pair<>("forget", 2131230933),
                new Pair<>("future", 2131230934),
                new Pair<>("gain", 2131230935),
                new Pair<>("grow", 2131230936),
                new Pair<>("harm", 2131230937),
                new Pair<>("harmony", 2131230938),
                new Pair<>("have", 2131230939),
                new Pair<>("help", 2131230940),
                new Pair<>("hide", 2131230941),
                new Pair<>("human", 2131230942),
                new Pair<>("idea", 2131230943),
                new Pair<>("ignore", 2131230944),
                new Pair<>("imperfect", 2131230945),
                new Pair<>("improve", 2131230946),
                new Pair<>("impure", 2131230947),
                new Pair<>("intelligence", 2131230948),
                new Pair<>("journey", 2131230950),
                new Pair<>("lead", 2131230954),
                new Pair<>("less", 2131230956),
                new Pair<>("liberate", 2131230957),
                new Pair<>("lie", 2131230958),
                new Pair<>("lose", 2131230961),
                new Pair<>("message", 2131230963),
                new Pair<>("mind", 2131230964),
                new Pair<>("more", 2131230965),
                new Pair<>("nature", 2131230968),
                new Pair<>("new", 2131230970),
                new Pair<>("not", 2131230971),
                new Pair<>("nourish", 2131230972),
                new Pair<>("now", 2131230973),
                new Pair<>("old", 2131230975),
                new Pair<>("open", 2131230976),
                new Pair<>("open_all", 2131230977),
                new Pair<>("past", 2131230979),
                new Pair<>("path", 2131230980),
                new Pair<>("portal", 2131230982),
                new Pair<>("potential", 2131230983),
                new Pair<>("pure", 2131230985),
                new Pair<>("pursue", 2131230986),
                new Pair<>("question", 2131230987),
                new Pair<>("react", 2131230988),
                new Pair<>("rebel", 2131230989),
                new Pair<>("recharge", 2131230990),
                new Pair<>("refresh", 2131230991),
                new Pair<>("resistance", 2131230992),
                new Pair<>("restraint", 2131230993),
                new Pair<>("retreat", 2131230994),
                new Pair<>("safety", 2131230995),
                new Pair<>("save", 2131230996),
                new Pair<>("search", 2131230997),
                new Pair<>("see", 2131230998),
                new Pair<>("self", 2131230999),
                new Pair<>("separate", 2131231000),
                new Pair<>("shapers", 2131231001),
                new Pair<>("simple", 2131231004),
                new Pair<>("soul", 2131231005),
                new Pair<>("speed", 2131231006),
                new Pair<>("stability", 2131231007),
                new Pair<>("strong", 2131231009),
                new Pair<>("technology", 2131231010),
                new Pair<>("together", 2131231012),
                new Pair<>("truth", 2131231013),
                new Pair<>("use", 2131231016),
                new Pair<>("unbounded", 2131231014),
                new Pair<>("want", 2131231018),
                new Pair<>("weak", 2131231019),
                new Pair<>("xm", 2131231021),
                new Pair<>("abandon", 2131230885),
                new Pair<>("begin", 2131230897),
                new Pair<>("destination", 2131230915),
                new Pair<>("legacy", 2131230955),
                new Pair<>("nzeer", 2131230974),
                new Pair<>("knowledge", 2131230952),
                new Pair<>("perspective", 2131230981),
                new Pair<>("us", 2131231015),
                new Pair<>("adapt", 2131230886),
                new Pair<>("after", 2131230888),
                new Pair<>("before", 2131230896),
                new Pair<>("interrupt", 2131230949),
                new Pair<>("mystery", 2131230966),
                new Pair<>("victory", 2131231017),
                new Pair<>("you", 2131231022),
                new Pair<>("me", 2131230962),
                new Pair<>("share", 2131231002),
                new Pair<>("live_again", 2131230960),
                new Pair<>("presence", 2131230984),
                new Pair<>("worth", 2131231020),
                new Pair<>("consequence", 2131230908),
                new Pair<>("them", 2131231011),
                new Pair<>("osiris", 2131230978),
                new Pair<>("key", 2131230951),
                new Pair<>("shield", 2131231003),
                new Pair<>("link", 2131230959),
                new Pair<>("field", 2131230931),
                new Pair<>("star", 2131231008),
                new Pair<>("nemesis", 2131230969),
                new Pair<>("n", 2131230967),
                new Pair<>("l", 2131230953),
                new Pair<>("1", 2131230883),
                new Pair<>("3", 2131230884)
        );
    }
}
