package repository

class RemoteRepositoryImpl : RemoteRepository
