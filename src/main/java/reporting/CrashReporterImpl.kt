package reporting

class CrashReporterImpl : CrashReporter
