package repository

interface LogRepository
