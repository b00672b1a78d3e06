package billing

enum class ItemCategory {
    IN_APP_ITEM,
    SUBSCRIPTION,
}
