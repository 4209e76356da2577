package svgdata

/** The command letters of SVG path data. */
object PathCommands {
    @JvmField
    val commands: Set<String> = "MLHVCSQRAZmlhvcsqraz".map { it.toString() }.toSet()
}
