package ru.ralvitor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PcscMessage {
    private PcscMessage() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class Message extends GeneratedMessageLite<Message, Message.Builder> implements MessageOrBuilder {
        public static final int BODY_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        private static final Message DEFAULT_INSTANCE;
        private static volatile Parser<Message> PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 2;
        private int bitField0_;
        private long id_;
        private byte memoizedIsInitialized = 2;
        private int type_ = 1;
        private ByteString body_ = ByteString.EMPTY;

        private Message() {
        }

        public enum MessageType implements Internal.EnumLite {
            Call(1),
            Result(2),
            Close(3);
            
            public static final int Call_VALUE = 1;
            public static final int Close_VALUE = 3;
            public static final int Result_VALUE = 2;
            private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
                @Override // com.google.protobuf.z1_2
                public MessageType findValueByNumber(int number) {
                    return MessageType.forNumber(number);
                }
            };
            private final int value;

            @Override // com.google.protobuf.y1
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static MessageType valueOf(int value) {
                return forNumber(value);
            }

            public static MessageType forNumber(int value) {
                if (value == 1) {
                    return Call;
                }
                if (value == 2) {
                    return Result;
                }
                if (value != 3) {
                    return null;
                }
                return Close;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return MessageTypeVerifier.INSTANCE;
            }

            public static final class MessageTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new MessageTypeVerifier();

                private MessageTypeVerifier() {
                }

                @Override // com.google.protobuf.A1_2
                public boolean isInRange(int number) {
                    return MessageType.forNumber(number) != null;
                }
            }

            MessageType(int value) {
                this.value = value;
            }
        }

        @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
        public long getId() {
            return this.id_;
        }

        private void setId(long value) {
            this.bitField0_ |= 1;
            this.id_ = value;
        }

        private void clearId() {
            this.bitField0_ &= -2;
            this.id_ = 0L;
        }

        @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
        public boolean hasType() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
        public MessageType getType() {
            MessageType result = MessageType.forNumber(this.type_);
            return result == null ? MessageType.Call : result;
        }

        private void setType(MessageType value) {
            this.type_ = value.getNumber();
            this.bitField0_ |= 2;
        }

        private void clearType() {
            this.bitField0_ &= -3;
            this.type_ = 1;
        }

        @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
        public boolean hasBody() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
        public ByteString getBody() {
            return this.body_;
        }

        private void setBody(ByteString value) {
            value.getClass();
            this.bitField0_ |= 4;
            this.body_ = value;
        }

        private void clearBody() {
            this.bitField0_ &= -5;
            this.body_ = getDefaultInstance().getBody();
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Message parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Message parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<Message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Message, Builder> implements MessageOrBuilder {
            private Builder() {
                super(Message.DEFAULT_INSTANCE);
            }

            @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
            public boolean hasId() {
                return ((Message) this.instance).hasId();
            }

            @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
            public long getId() {
                return ((Message) this.instance).getId();
            }

            public Builder setId(long value) {
                copyOnWrite();
                ((Message) this.instance).setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((Message) this.instance).clearId();
                return this;
            }

            @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
            public boolean hasType() {
                return ((Message) this.instance).hasType();
            }

            @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
            public MessageType getType() {
                return ((Message) this.instance).getType();
            }

            public Builder setType(MessageType value) {
                copyOnWrite();
                ((Message) this.instance).setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((Message) this.instance).clearType();
                return this;
            }

            @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
            public boolean hasBody() {
                return ((Message) this.instance).hasBody();
            }

            @Override // ru.ralvitor.proto.PcscMessage.MessageOrBuilder
            public ByteString getBody() {
                return ((Message) this.instance).getBody();
            }

            public Builder setBody(ByteString value) {
                copyOnWrite();
                ((Message) this.instance).setBody(value);
                return this;
            }

            public Builder clearBody() {
                copyOnWrite();
                ((Message) this.instance).clearBody();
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0003\u0001\u1505\u0000\u0002\u1d0c\u0001\u0003\u150a\u0002", new Object[]{"bitField0_", "id_", "type_", MessageType.internalGetVerifier(), "body_"});
                case 3:
                    return new Message();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Message.class) {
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
            Message defaultInstance = new Message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Message.class, defaultInstance);
        }
    }

    public interface MessageOrBuilder extends MessageLiteOrBuilder {
        ByteString getBody();

        @Override // com.google.protobuf.b2_2
        MessageLite getDefaultInstanceForType();

        long getId();

        Message.MessageType getType();

        boolean hasBody();

        boolean hasId();

        boolean hasType();

        @Override // com.google.protobuf.b2_2
        boolean isInitialized();
    }
}
