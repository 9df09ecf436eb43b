package ru.ralvitor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PcscPci {
    private PcscPci() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class PciRequest extends GeneratedMessageLite<PciRequest, PciRequest.Builder> implements PciRequestOrBuilder {
        public static final int DATA_FIELD_NUMBER = 2;
        private static final PciRequest DEFAULT_INSTANCE;
        private static volatile Parser<PciRequest> PARSER = null;
        public static final int PROTOCOL_FIELD_NUMBER = 1;
        private int bitField0_;
        private int protocol_;
        private byte memoizedIsInitialized = 2;
        private ByteString data_ = ByteString.EMPTY;

        private PciRequest() {
        }

        @Override // ru.ralvitor.proto.PcscPci.PciRequestOrBuilder
        public boolean hasProtocol() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // ru.ralvitor.proto.PcscPci.PciRequestOrBuilder
        public int getProtocol() {
            return this.protocol_;
        }

        private void setProtocol(int value) {
            this.bitField0_ |= 1;
            this.protocol_ = value;
        }

        private void clearProtocol() {
            this.bitField0_ &= -2;
            this.protocol_ = 0;
        }

        @Override // ru.ralvitor.proto.PcscPci.PciRequestOrBuilder
        public boolean hasData() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // ru.ralvitor.proto.PcscPci.PciRequestOrBuilder
        public ByteString getData() {
            return this.data_;
        }

        private void setData(ByteString value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.data_ = value;
        }

        private void clearData() {
            this.bitField0_ &= -3;
            this.data_ = getDefaultInstance().getData();
        }

        public static PciRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PciRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PciRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PciRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PciRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PciRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PciRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PciRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PciRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PciRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PciRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PciRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PciRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PciRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<PciRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PciRequest, Builder> implements PciRequestOrBuilder {
            private Builder() {
                super(PciRequest.DEFAULT_INSTANCE);
            }

            @Override // ru.ralvitor.proto.PcscPci.PciRequestOrBuilder
            public boolean hasProtocol() {
                return ((PciRequest) this.instance).hasProtocol();
            }

            @Override // ru.ralvitor.proto.PcscPci.PciRequestOrBuilder
            public int getProtocol() {
                return ((PciRequest) this.instance).getProtocol();
            }

            public Builder setProtocol(int value) {
                copyOnWrite();
                ((PciRequest) this.instance).setProtocol(value);
                return this;
            }

            public Builder clearProtocol() {
                copyOnWrite();
                ((PciRequest) this.instance).clearProtocol();
                return this;
            }

            @Override // ru.ralvitor.proto.PcscPci.PciRequestOrBuilder
            public boolean hasData() {
                return ((PciRequest) this.instance).hasData();
            }

            @Override // ru.ralvitor.proto.PcscPci.PciRequestOrBuilder
            public ByteString getData() {
                return ((PciRequest) this.instance).getData();
            }

            public Builder setData(ByteString value) {
                copyOnWrite();
                ((PciRequest) this.instance).setData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((PciRequest) this.instance).clearData();
                return this;
            }
        }

        @Override // com.google.protobuf.s1
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1506\u0000\u0002\u150a\u0001", new Object[]{"bitField0_", "protocol_", "data_"});
                case 3:
                    return new PciRequest();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (PciRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            PciRequest defaultInstance = new PciRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PciRequest.class, defaultInstance);
        }
    }

    public interface PciRequestOrBuilder extends MessageLiteOrBuilder {
        ByteString getData();

        @Override // com.google.protobuf.b2_2
        MessageLite getDefaultInstanceForType();

        int getProtocol();

        boolean hasData();

        boolean hasProtocol();

        @Override // com.google.protobuf.b2_2
        boolean isInitialized();
    }
}
