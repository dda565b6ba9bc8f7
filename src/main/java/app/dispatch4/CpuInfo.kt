package app.dispatch4

// assume constant number of cores during VM uptime
@JvmField
val CPU_COUNT: Int = Runtime.getRuntime().availableProcessors()
