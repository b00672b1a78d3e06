// Stand-in for the about-screen library's item click listener (not served).
package aboutitems

fun interface AboutItemClickListener {
    fun onClick()
}
