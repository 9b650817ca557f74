// DEV-TEMP
package app.board.actions3
class BoardRepository
