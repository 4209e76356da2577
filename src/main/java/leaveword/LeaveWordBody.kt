package leaveword

/**
 * Body of a gift leave-word broadcast (fastjson bean); the attachments only check that it parses.
 */
class LeaveWordBody
