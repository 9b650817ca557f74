package reporting

interface CrashReporter
