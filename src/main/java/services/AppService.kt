package services

/** The running application. */
typealias AppService = android.app.Application
