package settings

/**
 * Default settings held by AppHelper.
 */
class Defaults
