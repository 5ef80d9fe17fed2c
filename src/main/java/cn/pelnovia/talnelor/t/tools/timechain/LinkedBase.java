/*
 * Keeps a doubly linked chain behind a sentinel head node whose entity is null. Public insert and
 * delete hand off to subclass methods, starting from the first real node, and reset replaces the
 * whole chain with one node.
 */
package cn.pelnovia.talnelor.t.tools.timechain;

public abstract class LinkedBase<N> {

    protected Node<N> headNode;

    protected LinkedBase() {
        headNode = new Node<>(null);
    }

    public void print() {
        Node<N> node = headNode.next;
        while (node != null) {
            System.out.println("" + node.entity);
            node = node.next;
        }
        System.out.println("-------------------------");
    }

    public boolean insert(N n) {
        // A null element is rejected with an exception, not a false result.
        if (n != null) {
            // An empty chain has no node to start from, so the subclass insert gets null and
            // checks the element as it checks any other.
            if (headNode.next == null) {
                return insert(null, n);
            }
            return insert(headNode.next, n);
        }
        throw new IllegalArgumentException("add item is error");
    }


    public boolean delete(N n) {
        if (n != null) {
            // Deleting from an empty chain reports false without calling del.
            if (headNode.next == null) {
                return false;
            }
            return del(headNode.next, n);
        }
        throw new IllegalArgumentException("del item is error");
    }


    protected abstract boolean insert(Node<N> node, N n);

    protected abstract boolean del(Node<N> node, N n);

    protected void reset(Node<N> node) {
        // Only the head link is replaced, so the old chain drops out of reach entirely.
        headNode.next = node;
        node.last = headNode;
    }

    /**
     * Links run both ways, last pointing back and next forward; the head's last stays null.
     */
    static class Node<E> {
        Node<E> last;
        Node<E> next;
        E entity;

        public Node(E entity) {
            this.entity = entity;
        }
    }
}
