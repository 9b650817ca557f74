package repository

interface HistoryRepository
