package repository

data class User(val id: String)
