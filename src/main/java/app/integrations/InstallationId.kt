package app.integrations

/** Contains properties for Firebase Installation Ids */
data class InstallationId(
    /** @return the Firebase Installation Id of this application. */
    val fid: String?,
    /** @return the auth token for this Firebase Installation Id. */
    val authToken: String?,
) {
    /**
     * Replaces the generated data-class format so the label reads FirebaseInstallationId, not
     * InstallationId.
     */
    override fun toString(): String {
        return "FirebaseInstallationId(fid=" + fid + ", authToken=" + authToken + ')'
    }
}
