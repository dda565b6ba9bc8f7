package storage

import java.io.File

/**
 * The directory the app's file cache lives in.
 */
class CacheFileListHandler(@JvmField val directory: File)
