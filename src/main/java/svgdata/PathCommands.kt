/*
 * Upper-case letters are absolute commands and lower-case letters relative ones; twenty in all.
 */
package svgdata

/** The command letters of SVG path data. */
object PathCommands {
    @JvmField
    val commands: Set<String> = "MLHVCSQTAZmlhvcsqtaz".map { it.toString() }.toSet()
}
