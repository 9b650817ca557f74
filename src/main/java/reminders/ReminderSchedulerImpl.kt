package reminders

class ReminderSchedulerImpl : ReminderScheduler
