// Stand-in for the VR logging proto's SdkConfigurationParams message: keeps the fields it reads, so it writes them back unchanged.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class Vr {

    private Vr() {
    }

    public static final class VREvent {

        private VREvent() {
        }

        public static final class SdkConfigurationParams extends ExtendableMessageNano<SdkConfigurationParams> {

            public SdkConfigurationParams() {
                cachedSize = -1;
            }

            @Override
            public SdkConfigurationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0 || !storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }
}
