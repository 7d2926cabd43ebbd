// Stand-in for the VR logging proto message VrEventProto: keeps the fields it reads, so it writes them back unchanged.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class VrEventProto extends ExtendableMessageNano<VrEventProto> {

    public VrEventProto() {
        cachedSize = -1;
    }

    @Override
    public VrEventProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
