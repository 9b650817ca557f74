package habit.stats

/**
 * Turns stored boards and logs into what the stats screens read. It is provided through the
 * container; the sorting it stands for is done where the logs are loaded (BoardLogsSource).
 */
class LogMapper
