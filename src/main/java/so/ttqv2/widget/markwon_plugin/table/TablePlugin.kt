/*
 * Adds a block parser for pipe tables and a visitor for the TableBlock it builds. The parser
 * starts a table at a line whose first non-space character is '|' and takes each following such
 * line. On close it splits the lines into cells and turns a dash row in second place into a header
 * flag. The visitor then appends one non-breaking space per row, each carrying a TableRowSpan that
 * lays out and draws the cells at the width held by the shared TableTheme.
 */
package so.ttqv2.widget.markwon_plugin.table

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ReplacementSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Block
import org.commonmark.node.CustomBlock
import org.commonmark.parser.Parser
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState
import kotlin.math.max

/**
 * Markdown tables (GFM pipes: "| a | b |", a "|---|---|" delimiter row after the header). Lines
 * that start with '|' form a table; each row is drawn as one line of equal-width cells with
 * borders, the header row in bold, cell text wrapped to the column.
 */
class TablePlugin private constructor(private val theme: TableTheme) : AbstractMarkwonPlugin() {

    fun theme(): TableTheme? = theme

    override fun configureParser(builder: Parser.Builder) {
        builder.customBlockParserFactory(TableParserFactory())
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(TableBlock::class.java) { visitor, table ->
            visitor.blockStart(table)
            // The column count is the widest row's cell count, so shorter rows get empty cells to
            // fill out the grid; a table with no rows gives 0.
            val columns = table.rows.maxOfOrNull { it.size } ?: 0
            table.rows.forEachIndexed { index, cells ->
                if (index > 0) visitor.forceNewLine()
                val start = visitor.length()
                // One placeholder character carries the row's span.
                visitor.builder().append('\u00a0')
                visitor.setSpans(start, TableRowSpan(theme, cells, columns, index == 0 && table.hasHeader))
            }
            visitor.blockEnd(table)
        }
    }

    class TableBlock : CustomBlock() {
        val rows = ArrayList<List<String>>()
        var hasHeader = false
    }

    private class TableParserFactory : AbstractBlockParserFactory() {
        override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart {
            // Four or more columns of indentation mark an indented code block in CommonMark, so no
            // table starts there.
            if (state.indent >= 4) return BlockStart.none()
            val line = state.line
            val index = state.nextNonSpaceIndex
            if (index < line.length && line[index] == '|') {
                return BlockStart.of(TableParser()).atIndex(index)
            }
            return BlockStart.none()
        }
    }

    private class TableParser : AbstractBlockParser() {
        private val block = TableBlock()
        private val lines = ArrayList<String>()

        override fun getBlock(): Block = block

        override fun tryContinue(state: ParserState): BlockContinue? {
            val line = state.line
            val index = state.nextNonSpaceIndex
            // The table ends at the first line that does not begin, after spaces, with '|'; a
            // blank line or a plain paragraph closes it.
            return if (index < line.length && line[index] == '|') BlockContinue.atIndex(index) else BlockContinue.none()
        }

        override fun addLine(line: CharSequence) {
            lines.add(line.toString())
        }

        override fun closeBlock() {
            lines.forEachIndexed { i, line ->
                val cells = splitCells(line)
                // Only the second line is tested as a delimiter row: "|---|:-:|" splits into "---"
                // and ":-:", both match, so the header flag is set and the line is dropped. A dash
                // row anywhere else stays a data row.
                if (i == 1 && cells.all { it.matches(DELIMITER) }) {
                    block.hasHeader = true
                } else {
                    block.rows.add(cells)
                }
            }
        }

        private fun splitCells(line: String): List<String> {
            var row = line.trim()
            if (row.startsWith("|")) row = row.substring(1)
            // A trailing pipe escaped as "\|" is cell text, not a closing border, so it is kept.
            if (row.endsWith("|") && !row.endsWith("\\|")) row = row.substring(0, row.length - 1)
            // Splits on pipes with no backslash before them, then unescapes "\|" and strips "**"
            // from each cell; "| a\|b | **c** |" yields "a|b" and "c".
            return row.split(Regex("(?<!\\\\)\\|")).map { it.trim().replace("\\|", "|").replace("**", "") }
        }

        companion object {
            private val DELIMITER = Regex(":?-+:?")
        }
    }

    /**
     * Draws one row: the cells side by side, each wrapped to its column, with the borders.
     */
    private class TableRowSpan(
        private val theme: TableTheme,
        private val cells: List<String>,
        private val columns: Int,
        private val header: Boolean
    ) : ReplacementSpan() {

        /**
         * The layouts are cached by width: -1 forces a build on first use, and a later change to
         * theme.maxWidth makes the next call rebuild them.
         */
        private var layouts: List<StaticLayout> = emptyList()
        private var layoutWidth = -1
        private val borderPaint = Paint().apply {
            color = theme.borderColor
            style = Paint.Style.STROKE
        }

        private fun makeLayouts(paint: Paint): List<StaticLayout> {
            val width = theme.maxWidth
            if (width == layoutWidth) return layouts
            val textPaint = TextPaint(paint)
            if (header) textPaint.typeface = Typeface.create(textPaint.typeface, Typeface.BOLD)
            // Each column gets an equal share of the width less padding on both sides, at least 1
            // px; 1080 px over 3 columns with 11 px padding leaves 338 px.
            val columnWidth = max(1, width / max(1, columns) - 2 * theme.cellPadding)
            layouts = (0 until columns).map { i ->
                val text = cells.getOrNull(i) ?: ""
                StaticLayout.Builder.obtain(text, 0, text.length, textPaint, columnWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .build()
            }
            layoutWidth = width
            return layouts
        }

        private fun rowHeight(paint: Paint): Int =
            (makeLayouts(paint).maxOfOrNull { it.height } ?: 0) + 2 * theme.cellPadding

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            if (fm != null) {
                val height = rowHeight(paint)
                // The whole row height is reported as ascent with nothing below the baseline, so
                // the placeholder's line grows to fit the tallest cell plus padding.
                fm.ascent = -height
                fm.descent = 0
                fm.top = fm.ascent
                fm.bottom = 0
            }
            return theme.maxWidth
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val rowLayouts = makeLayouts(paint)
            val height = rowHeight(paint)
            // Because getSize put the whole row above the baseline, the row's top is the baseline
            // minus that height.
            val rowTop = (y - height).toFloat()
            val columnWidth = theme.maxWidth / max(1, columns).toFloat()
            borderPaint.strokeWidth = theme.borderWidth.toFloat()
            rowLayouts.forEachIndexed { i, layout ->
                val left = x + i * columnWidth
                canvas.drawRect(left, rowTop, left + columnWidth, rowTop + height, borderPaint)
                canvas.save()
                canvas.translate(left + theme.cellPadding, rowTop + theme.cellPadding)
                layout.draw(canvas)
                canvas.restore()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(theme: TableTheme): TablePlugin = TablePlugin(theme)
    }
}
