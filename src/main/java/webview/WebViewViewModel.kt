package webview

/** The web view's navigation arguments. */
typealias WebViewViewModel = app.navigation.DestinationArgs
