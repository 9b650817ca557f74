package repository

class ScheduleRepositoryImpl : ScheduleRepository
