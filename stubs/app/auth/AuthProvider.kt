// DEV-TEMP
package app.auth
class AuthProvider
