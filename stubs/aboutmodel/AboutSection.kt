// Stand-in for the about-screen library's section model (not served): an optional title over its
// items.
package aboutmodel

import aboutitems.AboutItem

class AboutSection {
    var id: String? = null
    var title: String? = null
    var items: ArrayList<AboutItem> = arrayListOf()
}
