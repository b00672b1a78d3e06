package app.resources;

import F5.NamedId;

import G5.MapBuilder;

import java.util.Map;

/**
 * Holds a fixed name-to-id lookup that is built once. The class is abstract and declares no
 * instance members, so it is used only through its static field and is never instantiated. Loading
 * the class runs the static block below. If that block throws, the JVM reports an
 * ExceptionInInitializerError, and every later use of this class fails as well.
 */
public abstract class ResourceIdMap {
    /**
     * The ids are plain int literals, boxed into Integer as the map's value type. A name that is
     * not listed has no entry, so a lookup for it returns null. Unboxing that result straight into
     * an int would throw a NullPointerException, so callers should check for a missing name first.
     * Keys are matched exactly, including case and underscores: "clear_all" and "clear" are
     * separate entries, and so are "open_all" and "open".
     */
    public static final Map<String, Integer> idsByName;

    static {
        // Each name appears only once in this list, so every key maps to a single id. Keep it that
        // way when adding entries. The entries follow neither name order nor id order. For
        // example, "use" (2131231016) comes before "unbounded" (2131231014), and the
        // single-character keys "n", "l", "1" and "3" come last. Lookups by key do not depend on
        // this order. The four "num_" entries use the consecutive ids 2131231145 through
        // 2131231148, which sit apart from the block of ids between 2131230883 and 2131231022 used
        // by the other names.
        idsByName = MapBuilder.of(
                new NamedId("container", 2131230875),
                new NamedId("num_2", 2131231145),
                new NamedId("num_3", 2131231146),
                new NamedId("num_4", 2131231147),
                new NamedId("num_5", 2131231148),
                new NamedId("advance", 2131230887),
                new NamedId("again", 2131230889),
                new NamedId("all", 2131230890),
                new NamedId("answer", 2131230891),
                new NamedId("attack", 2131230892),
                new NamedId("avoid", 2131230893),
                new NamedId("balance", 2131230894),
                new NamedId("barrier", 2131230895),
                new NamedId("body", 2131230898),
                new NamedId("breathe", 2131230899),
                new NamedId("capture", 2131230900),
                new NamedId("change", 2131230901),
                new NamedId("chaos", 2131230902),
                new NamedId("civilization", 2131230903),
                new NamedId("clear", 2131230904),
                new NamedId("clear_all", 2131230905),
                new NamedId("complex", 2131230906),
                new NamedId("conflict", 2131230907),
                new NamedId("contemplate", 2131230909),
                new NamedId("courage", 2131230910),
                new NamedId("create", 2131230911),
                new NamedId("danger", 2131230912),
                new NamedId("data", 2131230913),
                new NamedId("defend", 2131230914),
                new NamedId("destiny", 2131230916),
                new NamedId("destroy", 2131230917),
                new NamedId("deteriorate", 2131230918),
                new NamedId("die", 2131230919),
                new NamedId("difficult", 2131230920),
                new NamedId("discover", 2131230921),
                new NamedId("distance", 2131230922),
                new NamedId("easy", 2131230923),
                new NamedId("end", 2131230924),
                new NamedId("enlightenment", 2131230925),
                new NamedId("equal", 2131230926),
                new NamedId("escape", 2131230927),
                new NamedId("evolution", 2131230928),
                new NamedId("failure", 2131230929),
                new NamedId("fear", 2131230930),
                new NamedId("follow", 2131230932),
                new NamedId("forget", 2131230933),
                new NamedId("future", 2131230934),
                new NamedId("gain", 2131230935),
                new NamedId("grow", 2131230936),
                new NamedId("harm", 2131230937),
                new NamedId("harmony", 2131230938),
                new NamedId("have", 2131230939),
                new NamedId("help", 2131230940),
                new NamedId("hide", 2131230941),
                new NamedId("human", 2131230942),
                new NamedId("idea", 2131230943),
                new NamedId("ignore", 2131230944),
                new NamedId("imperfect", 2131230945),
                new NamedId("improve", 2131230946),
                new NamedId("impure", 2131230947),
                new NamedId("intelligence", 2131230948),
                new NamedId("journey", 2131230950),
                new NamedId("lead", 2131230954),
                new NamedId("less", 2131230956),
                new NamedId("liberate", 2131230957),
                new NamedId("lie", 2131230958),
                new NamedId("lose", 2131230961),
                new NamedId("message", 2131230963),
                new NamedId("mind", 2131230964),
                new NamedId("more", 2131230965),
                new NamedId("nature", 2131230968),
                new NamedId("new", 2131230970),
                new NamedId("not", 2131230971),
                new NamedId("nourish", 2131230972),
                new NamedId("now", 2131230973),
                new NamedId("old", 2131230975),
                new NamedId("open", 2131230976),
                new NamedId("open_all", 2131230977),
                new NamedId("past", 2131230979),
                new NamedId("path", 2131230980),
                new NamedId("portal", 2131230982),
                new NamedId("potential", 2131230983),
                new NamedId("pure", 2131230985),
                new NamedId("pursue", 2131230986),
                new NamedId("question", 2131230987),
                new NamedId("react", 2131230988),
                new NamedId("rebel", 2131230989),
                new NamedId("recharge", 2131230990),
                new NamedId("refresh", 2131230991),
                new NamedId("resistance", 2131230992),
                new NamedId("restraint", 2131230993),
                new NamedId("retreat", 2131230994),
                new NamedId("safety", 2131230995),
                new NamedId("save", 2131230996),
                new NamedId("search", 2131230997),
                new NamedId("see", 2131230998),
                new NamedId("self", 2131230999),
                new NamedId("separate", 2131231000),
                new NamedId("shapers", 2131231001),
                new NamedId("simple", 2131231004),
                new NamedId("soul", 2131231005),
                new NamedId("speed", 2131231006),
                new NamedId("stability", 2131231007),
                new NamedId("strong", 2131231009),
                new NamedId("technology", 2131231010),
                new NamedId("together", 2131231012),
                new NamedId("truth", 2131231013),
                new NamedId("use", 2131231016),
                new NamedId("unbounded", 2131231014),
                new NamedId("want", 2131231018),
                new NamedId("weak", 2131231019),
                new NamedId("xm", 2131231021),
                new NamedId("abandon", 2131230885),
                new NamedId("begin", 2131230897),
                new NamedId("destination", 2131230915),
                new NamedId("legacy", 2131230955),
                new NamedId("nzeer", 2131230974),
                new NamedId("knowledge", 2131230952),
                new NamedId("perspective", 2131230981),
                new NamedId("us", 2131231015),
                new NamedId("adapt", 2131230886),
                new NamedId("after", 2131230888),
                new NamedId("before", 2131230896),
                new NamedId("interrupt", 2131230949),
                new NamedId("mystery", 2131230966),
                new NamedId("victory", 2131231017),
                new NamedId("you", 2131231022),
                new NamedId("me", 2131230962),
                new NamedId("share", 2131231002),
                new NamedId("live_again", 2131230960),
                new NamedId("presence", 2131230984),
                new NamedId("worth", 2131231020),
                new NamedId("consequence", 2131230908),
                new NamedId("them", 2131231011),
                new NamedId("osiris", 2131230978),
                new NamedId("key", 2131230951),
                new NamedId("shield", 2131231003),
                new NamedId("link", 2131230959),
                new NamedId("field", 2131230931),
                new NamedId("star", 2131231008),
                new NamedId("nemesis", 2131230969),
                new NamedId("n", 2131230967),
                new NamedId("l", 2131230953),
                new NamedId("1", 2131230883),
                new NamedId("3", 2131230884)
        );
    }
}
