/*
 * Turns an SVG path data string into an android.graphics.Path and caches the built Path, so later
 * calls just copy it. buildPath splits the source at command letters, remembers the latest
 * command, and passes each run of numbers to applyCommand. applyCommand reads up to six numbers
 * and appends one segment, tracking the current point and subpath start in fields between calls.
 * The other constructors fill the same two fields with a DataStore pair or a Response and
 * Throwable, while buildPath casts source to String and cachedPath to Path.
 */
package svgpath

import android.graphics.Path
import app.graphics.PointF
import retrofit2.Response
import svgdata.PathCommands
import java.util.StringTokenizer

class SvgPathParser : Any {

    /**
     * Holds the path string, a DataStore or a Response, depending on the constructor.
     */
    @JvmField
    var source: Any? = null

    /**
     * Holds the built Path after the first buildPath; other constructors store a DataStoreWrapper
     * or a Throwable here.
     */
    @JvmField
    var cachedPath: Any? = null

    /**
     * Current point in absolute coordinates, needed to resolve relative commands and H/V.
     */
    private var lastPoint = PointF(0f, 0f)

    /**
     * Start of the current subpath; Z/z move the current point back here.
     */
    private var subpathStart = PointF(0f, 0f)

    constructor(pathData: String) {
        // Commas become spaces so applyCommand's space tokenizer sees each number alone, e.g.
        // "10,20" becomes "10 20".
        this.source = if (pathData.contains(",")) {
            pathData.replace(",", " ")
        } else {
            pathData
        }
    }

    constructor(mode: Int) {
        // Any mode other than 3 leaves both fields null; getSource fills source later on demand.
        if (mode != 3) {
            return
        }
        source = datastore.DataStore()
        cachedPath = datastore.DataStoreWrapper(source as datastore.DataStore)
    }

    constructor(source: Response<*>?, cachedPath: Throwable?) {
        this.source = source
        this.cachedPath = cachedPath
    }

    /**
     * Creates a DataStore when source is null; a String or Response in source makes the cast throw
     * ClassCastException.
     */
    fun getSource(): datastore.DataStore {
        if (source == null) {
            source = datastore.DataStore()
        }
        return source as datastore.DataStore
    }

    fun buildPath(result: Path) {
        val oldPath = cachedPath as Path?
        if (oldPath != null) {
            result.set(oldPath)
            return
        }

        var path = Path()
        // Resets tracking on each build so relative commands start from the origin.
        lastPoint = PointF(0f, 0f)
        subpathStart = lastPoint
        // With returnDelims true each command letter comes back as its own token, e.g. "M10 20L30
        // 40" yields M, "10 20", L, "30 40".
        val st =
            StringTokenizer(source as String, "MLHVCSQTAZmlhvcsqtaz", true)

        var lineData = ""

        while (st.hasMoreTokens()) {
            val `val` = st.nextToken()
            if (`val`.isEmpty()) {
                continue
            }
            if (PathCommands.commands.contains(`val`)) {
                // Z/z carry no numbers, so they are applied at once with an empty tokenizer; other
                // commands wait for the number token that follows.
                if (`val` == "Z" || `val` == "z") {
                    applyCommand(path, `val`, StringTokenizer("", ""))
                }
                lineData = `val`
            } else {
                // Numbers seen before any command go with an empty lineData, which matches no
                // branch and draws nothing.
                applyCommand(path, lineData, StringTokenizer(`val`, " "))
            }
        }

        cachedPath = path
        result.set(cachedPath as Path)
    }

    /**
     * Reads up to six numbers into fixed slots (cx1, cy1, cx2, cy2, x, y) and appends one segment
     * for cmd. Each command reads only the slots it needs. A token that fails toFloat ends parsing
     * through the catch, leaving the later slots at 0.
     */
    fun applyCommand(p: Path, cmd: String, data: StringTokenizer) {
        var temp: Float

        // curves control points etc
        var cx1 = 0f
        var cy1 = 0f
        var cx2 = 0f
        var cy2 = 0f
        var x = 0f
        var y = 0f

        var counter = 0
        try {
            while (data.hasMoreTokens()) {
                var `val` = data.nextToken()
                if (`val`.isEmpty()) {
                    continue
                }
                if (counter == 0) {
                    temp = `val`.toFloat()
                    cx1 = temp
                }
                if (counter == 1) {
                    temp = `val`.toFloat()
                    cy1 = temp
                }
                if (counter == 2) {
                    temp = `val`.toFloat()
                    cx2 = temp
                }
                if (counter == 3) {
                    temp = `val`.toFloat()
                    cy2 = temp
                }
                if (counter == 4) {
                    temp = `val`.toFloat()
                    x = temp
                }
                if (counter == 5) {
                    temp = `val`.toFloat()
                    y = temp
                }
                counter++
            }
        } catch (e: Exception) {
        }

        // Starts from lastPoint so relative commands offset from where the previous segment ended.
        var currentPoint = lastPoint

        if ("M" == cmd) {
            p.moveTo(cx1, cy1)
            currentPoint = PointF(cx1, cy1)
            subpathStart = currentPoint
        } else if ("m" == cmd) {
            p.rMoveTo(cx1, cy1)
            // Example: lastPoint (10,20) with "m 5 5" gives (15,25), which also becomes the new
            // subpath start.
            currentPoint = PointF(currentPoint.x + cx1, currentPoint.y + cy1)
            subpathStart = currentPoint
        }
        if ("L" == cmd) {
            p.lineTo(cx1, cy1)
            currentPoint = PointF(cx1, cy1)
        } else if ("l" == cmd) {
            p.rLineTo(cx1, cy1)
            currentPoint = PointF(currentPoint.x + cx1, currentPoint.y + cy1)
        }
        // C uses all six slots: two control points, then the end point.
        if ("C" == cmd) {
            p.cubicTo(cx1, cy1, cx2, cy2, x, y)
            currentPoint = PointF(x, y)
        } else if ("c" == cmd) {
            p.rCubicTo(cx1, cy1, cx2, cy2, x, y)
            currentPoint = PointF(currentPoint.x + x, currentPoint.y + y)
        }

        // Q has one control point in cx1, cy1, and its end point lands in cx2, cy2.
        if ("Q" == cmd) {
            p.quadTo(cx1, cy1, cx2, cy2)
            currentPoint = PointF(cx2, cy2)
        } else if ("q" == cmd) {
            p.rQuadTo(cx1, cy1, cx2, cy2)
            currentPoint = PointF(currentPoint.x + cx2, currentPoint.y + cy2)
        }

        // H and V keep their single number in cx1 and take the other coordinate from the current
        // point.
        if ("H" == cmd) {
            p.lineTo(cx1, currentPoint.y)
            currentPoint = PointF(cx1, currentPoint.y)
        } else if ("h" == cmd) {
            p.rLineTo(cx1, 0f)
            currentPoint = PointF(currentPoint.x + cx1, currentPoint.y)
        }
        if ("V" == cmd) {
            p.lineTo(currentPoint.x, cx1)
            currentPoint = PointF(currentPoint.x, cx1)
        } else if ("v" == cmd) {
            p.rLineTo(0f, cx1)
            currentPoint = PointF(currentPoint.x, currentPoint.y + cx1)
        }

        if ("Z" == cmd) {
            p.close()
            currentPoint = subpathStart
        } else if ("z" == cmd) {
            p.close()
            currentPoint = subpathStart
        }
        // Saved so the next applyCommand call continues from this point.
        lastPoint = currentPoint
    }
}
