/*
 * Describes a capped selection of items of type M: fullness, the current list and count,
 * membership checks, and adding or removing an item.
 */
package so.ttq.v3.activites.photo.selector;

import java.util.List;

public interface Selectionable<M> {

    boolean isFull();

    List<M> getSelectionMoleds();

    int selectionSize();

    boolean contains(M moled);

    void selected(M moled);

    void unSelected(M moled);

}
