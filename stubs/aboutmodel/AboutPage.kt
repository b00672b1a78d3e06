// Stand-in for the about-screen library's page model (not served): its sections in order.
package aboutmodel

class AboutPage {
    var sections: ArrayList<AboutSection> = arrayListOf()
}
