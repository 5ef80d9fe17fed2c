package so.ttq.v3.app.activity;

/**
 * The activity base most screens extend: uiHandler, ImageLoader, hints, often-used dialogs,
 * toolbar title and back handling come from its bases.
 */
public class AppActivity extends BasisAppActivty {
}
