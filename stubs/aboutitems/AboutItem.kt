// Stand-in for the about-screen library's item (not served): one row of the about page, and its
// Header form, the page's head with the app's icon and name.
package aboutitems

open class AboutItem {
    var title: String? = null
    var titleResId: Int = 0
    var subtitle: String? = null
    var iconResId: Int = 0
    var showDivider: Boolean = false
    var onClick: AboutItemClickListener? = null

    class Header : AboutItem()
}
