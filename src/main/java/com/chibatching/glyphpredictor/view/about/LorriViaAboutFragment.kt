/*
 * Describes the about screen as data rather than layout: buildAboutPage returns one AboutPage
 * holding three AboutSections. The first is an app section with a header, a version row and two
 * link rows, the second is an author section with two link rows, and the third is a translator
 * section of eleven credit rows. Each link row gets an AboutItemClickListener that builds an
 * ACTION_VIEW Intent from a string resource parsed into a Uri and passes it to startActivity, so
 * the target addresses live in resources, not here.
 */
package com.chibatching.glyphpredictor.view.about

import aboutitems.AboutItem
import aboutitems.AboutItemClickListener
import aboutmodel.AboutPage
import aboutmodel.AboutSection
import aboutscreen.AboutFragment
import android.content.Intent
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.chibatching.glyphpredictor.R
import java.util.UUID

/**
 * Holds no state of its own; its only member is the buildAboutPage override.
 */
class LorriViaAboutFragment : AboutFragment() {

    /**
     * The click lambdas below call the fragment's own getString and startActivity, not the passed
     * context, so the fragment must still be attached when a row is tapped; Fragment.getString
     * throws IllegalStateException otherwise.
     */
    override fun buildAboutPage(context: FragmentActivity): AboutPage = AboutPage().apply {
        sections = arrayListOf(
            AboutSection().apply {
                // A fresh random UUID on every call, so a section's id differs each time the page
                // is built and cannot match sections across rebuilds.
                id = UUID.randomUUID().toString()
                items = arrayListOf(
                    AboutItem.Header().apply {
                        // Title and icon come from resources, so this header follows the localized
                        // app name and the launcher icon.
                        titleResId = R.string.app_name
                        iconResId = R.mipmap.ic_launcher
                    },
                    AboutItem().apply {
                        title = "Version"
                        iconResId = R.drawable.ic_code_tags
                        // The version text is a fixed literal, so it matches the installed build
                        // only if it is edited here for each release.
                        subtitle = "10.0.0"
                        showDivider = true
                    },
                    AboutItem().apply {
                        // An ACTION_VIEW Intent with only a data Uri lets the system pick any app
                        // that can open it; if none can, startActivity throws
                        // ActivityNotFoundException, which nothing here catches.
                        onClick = AboutItemClickListener {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                // toUri from core-ktx wraps Uri.parse, which does not validate the
                                // resource string.
                                data = getString(R.string.material_about_url_github).toUri()
                            }
                            startActivity(intent)
                        }
                        titleResId = R.string.terms_of_service
                        iconResId = R.drawable.sign_text
                        showDivider = true
                    },
                    AboutItem().apply {
                        // Same pattern as the row above; only the string resource that supplies
                        // the Uri differs.
                        onClick = AboutItemClickListener {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = getString(R.string.buymeacoffe_url).toUri()
                            }
                            startActivity(intent)
                        }
                        titleResId = R.string.action_buy_me_a_coffee
                        iconResId = R.drawable.coffee
                        showDivider = true
                    }
                )
            },
            AboutSection().apply {
                id = UUID.randomUUID().toString()
                // This title and the item titles below are literals rather than resources, so they
                // show the same text in every locale, unlike rows set through titleResId.
                title = "Author"
                items = arrayListOf(
                    AboutItem().apply {
                        title = "sampledev"
                        onClick = AboutItemClickListener {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = getString(R.string.material_about_url_github_sb).toUri()
                            }
                            startActivity(intent)
                        }
                        iconResId = R.drawable.octocat
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Support development"
                        onClick = AboutItemClickListener {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                // Reads the same material_about_url_github resource as the third
                                // row of the first section.
                                data = getString(R.string.material_about_url_github).toUri()
                            }
                            startActivity(intent)
                        }
                        iconResId = R.drawable.hand_heart
                        showDivider = true
                    }
                )
            },
            AboutSection().apply {
                id = UUID.randomUUID().toString()
                title = "Translator"
                // These credit rows set no onClick, unlike the link rows above; each pairs a
                // language title with a subtitle credit.
                items = arrayListOf(
                    AboutItem().apply {
                        title = "English"
                        subtitle = "by sampledev"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Japanese"
                        subtitle = "by sampledev"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Chinese simplified"
                        subtitle = "by LinSample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Chinese traditional"
                        subtitle = "by TaoSample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "German"
                        subtitle = "by KaiSample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Spanish"
                        subtitle = "by AnaSample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Latvian"
                        subtitle = "by IvoSample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Russian"
                        // Rows have a single subtitle, so two credits share one string here.
                        subtitle = "by OlgaSample and Pavel Sample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Korean"
                        subtitle = "by MinSample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        title = "Polish"
                        subtitle = "by OlekSample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    },
                    AboutItem().apply {
                        // The last row still sets showDivider, as every AboutItem on this page
                        // does; only the Header leaves it unset.
                        title = "Romanian"
                        subtitle = "by RaduSample"
                        iconResId = R.drawable.ic_translate
                        showDivider = true
                    }
                )
            }
        )
    }
}
