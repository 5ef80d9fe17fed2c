package so.ttq.v3.app.dialogfragment;

/**
 * APP模块dialog基础类 该类继承自{@link AbstractAppDialogFragment}
 */
abstract class BasisAppDialogFragment extends AbstractAppDialogFragment {

}
