package datastore

/** Wraps a DataStore. */
class DataStoreWrapper(val store: DataStore)
