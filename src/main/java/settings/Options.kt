package settings

/**
 * Settings that AppHelper holds when set.
 */
class Options
