/*
 * Holds a nano protobuf message pairing an SDK name with its configuration parameters. clear
 * resets every field, and the constructor calls it. computeSerializedSize and writeTo only handle
 * fields that are set, and each adds the unknown fields kept by the base class. parseFrom reads
 * tags until the input ends and fills this same instance.
 */
package com.google.vr.vrcore.proto;

import com.google.common.logging.nano.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public class EventProtos {
    public static final class SdkConfig extends ExtendableMessageNano<SdkConfig> {

        public String sdkName;
        public Vr.VREvent.SdkConfigurationParams configParams;

        public SdkConfig() {
            // Starts every instance from the cleared state so unset fields are null.
            clear();
        }

        public final SdkConfig clear() {
            sdkName = null;
            configParams = null;
            unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        protected final int computeSerializedSize() {
            // The base size covers unknown fields kept from an earlier parse.
            int size = super.computeSerializedSize();
            if (sdkName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sdkName);
            }
            if (configParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, configParams);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to parseFrom, which merges into this instance rather than building a new
            // one.
            return parseFrom(input);
        }

        public final SdkConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by 3, combined with the wire type. For
                // example, 10 = (1 << 3) | 2 is field 1 as a length-delimited string, 18 = (2 <<
                // 3) | 2 is field 2 as a nested message, and 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        sdkName = input.readString();
                        break;
                    case 18:
                        // An existing configParams is reused, so a repeated field 2 merges into it
                        // instead of replacing it.
                        if (configParams == null) {
                            configParams = new Vr.VREvent.SdkConfigurationParams();
                        }
                        input.readMessage(configParams);
                        break;
                    default:
                        // Unrecognized tags are kept as unknown fields. When the base class
                        // declines to store one, parsing stops and the message is returned as it
                        // stands.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, with unknown fields appended last by
            // super.writeTo.
            if (sdkName != null) {
                output.writeString(1, sdkName);
            }
            if (configParams != null) {
                output.writeMessage(2, configParams);
            }
            super.writeTo(output);
        }
    }
}
