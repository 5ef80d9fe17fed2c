/*
 * Defines a submit-and-keep-result contract: AbstractProtocol.submit runs execute on each call and
 * stores the parcel, and dataParcel returns the last one stored.
 */
package so.ttq.v3.protocol;

import so.ttq.v3.protocol.exception.HttpProtocolException;

public interface Protocol {

    abstract class AbstractProtocol implements Protocol {

        private DataParcel dataParcel;

        @Override
        public final <Parcel extends DataParcel> Parcel submit() throws HttpProtocolException {
            // Unchecked cast to the caller's type; if execute throws, the previous parcel stays,
            // and dataParcel() returns null before any success.
            return (Parcel) (dataParcel = execute());
        }

        @Override
        public final <Parcel extends DataParcel> Parcel dataParcel() {
            return (Parcel) dataParcel;
        }

        protected abstract DataParcel execute() throws HttpProtocolException;
    }

    abstract class ProtocolException extends Exception {

    }

    interface DataParcel<Source> {

        Source dataSource();
    }

    <Parcel extends DataParcel> Parcel dataParcel();

    <Parcel extends DataParcel> Parcel submit() throws ProtocolException;
}
