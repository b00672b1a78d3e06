package update

/**
 * Only its ordinal is read (PreferenceConfigurator kinds 7 and 8); its constants come with the code
 * that uses them.
 */
enum class UpdateNotifyTiming
