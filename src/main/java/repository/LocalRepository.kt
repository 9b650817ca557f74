package repository

interface LocalRepository
