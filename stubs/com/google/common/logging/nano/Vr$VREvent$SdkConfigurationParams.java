// Stand-in for the VR logging proto's SdkConfigurationParams message: keeps the fields it reads, so it writes them back unchanged.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class Vr$VREvent$SdkConfigurationParams extends ExtendableMessageNano<Vr$VREvent$SdkConfigurationParams> {

    public Vr$VREvent$SdkConfigurationParams() {
        cachedSize = -1;
    }

    @Override
    public Vr$VREvent$SdkConfigurationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
