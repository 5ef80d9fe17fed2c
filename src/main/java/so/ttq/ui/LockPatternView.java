/*
 * Draws a 3×3 grid in a square view and records, in order, the cells the finger passes near, each
 * cell at most once. onTouchEvent resets the pattern on down, adds cells through pick on down and
 * move, and reports a copy of the finished pattern on up or cancel. drawn mirrors pattern as a
 * grid of flags, so pick can reject repeats and onDraw can colour chosen cells. Cell size comes
 * from onSizeChanged, and the display mode changes only the colour of chosen cells and lines.
 */
package so.ttq.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码盘 of the old gesture-lock screen: a 3×3 grid of cells joined by the finger. The
 * listener hears the start, each added cell, the finished pattern and the clearing of it.
 */
public class LockPatternView extends View {

    /**
     * One point of the grid, row and column 0-2.
     */
    public static final class Cell {
        final int row;
        final int column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /**
     * How the drawn pattern is shown: as it is drawn, accepted, or refused.
     */
    public enum DisplayMode {
        /**
         * Wrong draws chosen cells and lines in COLOR_WRONG; clearPattern resets the mode to
         * Correct.
         */
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#00B9CD");
    private static final int COLOR_WRONG = Color.RED;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Cell> pattern = new ArrayList<>();
    /**
     * drawn[row][column] is true exactly for the cells in pattern.
     */
    private final boolean[][] drawn = new boolean[3][3];
    /**
     * Zero until the first size change, and pick ignores touches while it is zero.
     */
    private float cellSize;
    /**
     * The last touch point, which is the end of the trailing line while drawing.
     */
    private float touchX;
    private float touchY;
    /**
     * True between a down event and the following up or cancel.
     */
    private boolean inProgress;
    private boolean tactileFeedbackEnabled;
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener listener;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square: the smaller side decides.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // If one side is zero (for example 0 × 600), the other side is used, giving 600 × 600.
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each cell is a third of the smaller side, for example 200 for a 600 px view.
        cellSize = Math.min(w, h) / 3f;
    }

    private float centerX(Cell cell) {
        // The centre of column c is at cellSize × (c + 0.5), so column 2 with a cell size of 200
        // is at 500.
        return cellSize * cell.column + cellSize / 2f;
    }

    private float centerY(Cell cell) {
        return cellSize * cell.row + cellSize / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rings have a quarter-cell radius and a stroke of a sixth of that radius: 50 and about
        // 8.3 for 200 px cells.
        float radius = cellSize / 4f;
        int active = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_SELECTED;
        paint.setStrokeWidth(radius / 6f);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // A temporary cell that lets the centre helpers be reused.
                Cell cell = new Cell(r, c);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(drawn[r][c] ? active : COLOR_NORMAL);
                canvas.drawCircle(centerX(cell), centerY(cell), radius, paint);
                if (drawn[r][c]) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(cell), centerY(cell), radius / 3f, paint);
                }
            }
        }
        paint.setColor(active);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        // While drawing, a line follows the finger from the last chosen cell.
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view neither reacts to touches nor consumes them.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        // The action is not masked, so secondary-pointer actions do not match these cases and fall
        // to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Order on down: clear the pattern, report it cleared, mark drawing in progress,
                // report the start, then try the touch point as the first cell.
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                inProgress = true;
                if (listener != null) listener.onPatternStart();
                pick();
                break;
            case MotionEvent.ACTION_MOVE:
                pick();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                if (!pattern.isEmpty() && listener != null) {
                    // The listener gets a copy of the pattern. A lift that touched no cell reports
                    // nothing.
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            default:
                break;
        }
        // Redraws on every event so the trailing line keeps up with the finger.
        invalidate();
        return true;
    }

    private void pick() {
        if (cellSize <= 0) {
            return;
        }
        // Maps the touch to a grid index: with a cell size of 200, a touch at (450, 130) gives
        // column 2, row 0.
        int c = (int) (touchX / cellSize);
        int r = (int) (touchY / cellSize);
        // Touches outside the grid and cells already chosen are ignored.
        if (r < 0 || r > 2 || c < 0 || c > 2 || drawn[r][c]) {
            return;
        }
        Cell cell = new Cell(r, c);
        float dx = touchX - centerX(cell);
        float dy = touchY - centerY(cell);
        float radius = cellSize / 4f;
        // The touch must lie within a quarter cell of the centre. For (450, 130) against the
        // centre (500, 100), dx = -50 and dy = 30 give 3400 > 2500, so the cell is not taken.
        if (dx * dx + dy * dy > radius * radius) {
            return;
        }
        // Only cells actually touched are added, so a fast move may skip the cells in between.
        drawn[r][c] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        // The listener gets a fresh copy after each added cell.
        if (listener != null) listener.onPatternCellAdded(new ArrayList<>(pattern));
    }
}
