package model

/**
 * Base of the app's request models.
 */
open class BaseModel
