package repository

interface RemoteRepository
