package repository

interface NfcRepository
