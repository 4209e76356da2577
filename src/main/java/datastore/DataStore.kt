package datastore

/** A store that SvgPathParser creates in its store mode. */
class DataStore
