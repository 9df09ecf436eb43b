package ru.ralvitor.proto;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

public final class PcscCall {
    private PcscCall() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class ReadKeyCall extends GeneratedMessageLite<ReadKeyCall, ReadKeyCall.Builder>
        implements ReadKeyCallOrBuilder {
        private static final ReadKeyCall DEFAULT_INSTANCE;
        public static final int PUBLICKEY_FIELD_NUMBER = 1;
        private static volatile Parser<ReadKeyCall> PARSER;
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private String publicKey_ = "";

        private ReadKeyCall() {
        }

        private void clearPublicKey() {
            this.bitField0_ &= -2;
            this.publicKey_ = getDefaultInstance().getPublicKey();
        }

        public static ReadKeyCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ReadKeyCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReadKeyCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ReadKeyCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setPublicKey(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.publicKey_ = value;
        }

        private void setPublicKeyBytes(ByteString value) {
            this.publicKey_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "publicKey_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0001\u0001\u1508\u0000", objects);
                case 3:
                    return new ReadKeyCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (ReadKeyCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public String getPublicKey() {
            return this.publicKey_;
        }

        @Override 
        public ByteString getPublicKeyBytes() {
            return ByteString.copyFromUtf8(this.publicKey_);
        }

        @Override 
        public boolean hasPublicKey() {
            return (this.bitField0_ & 1) != 0;
        }

        static {
            ReadKeyCall reqCall = new ReadKeyCall();
            DEFAULT_INSTANCE = reqCall;
            GeneratedMessageLite.registerDefaultInstance(ReadKeyCall.class, reqCall);
        }

        public static Builder newBuilder(ReadKeyCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ReadKeyCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadKeyCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReadKeyCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReadKeyCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReadKeyCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReadKeyCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReadKeyCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReadKeyCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadKeyCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReadKeyCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ReadKeyCall, Builder> implements ReadKeyCallOrBuilder {
            public Builder clearPublicKey() {
                copyOnWrite();
                ((ReadKeyCall) instance).clearPublicKey();
                return this;
            }

            @Override 
            public String getPublicKey() {
                return ((ReadKeyCall) instance).getPublicKey();
            }

            @Override 
            public ByteString getPublicKeyBytes() {
                return ((ReadKeyCall) instance).getPublicKeyBytes();
            }

            @Override 
            public boolean hasPublicKey() {
                return ((ReadKeyCall) instance).hasPublicKey();
            }

            public Builder setPublicKey(String value) {
                copyOnWrite();
                ((ReadKeyCall) instance).setPublicKey(value);
                return this;
            }

            public Builder setPublicKeyBytes(ByteString value) {
                copyOnWrite();
                ((ReadKeyCall) instance).setPublicKeyBytes(value);
                return this;
            }

            private Builder() {
                super(ReadKeyCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface ReadKeyCallOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getPublicKey();

        ByteString getPublicKeyBytes();

        boolean hasPublicKey();

        @Override
        boolean isInitialized();
    }

    public static final class SaveKeyCall extends GeneratedMessageLite<SaveKeyCall, SaveKeyCall.Builder>
        implements SaveKeyCallOrBuilder {
        private static final SaveKeyCall DEFAULT_INSTANCE;
        public static final int KEYSTRING_FIELD_NUMBER = 2;
        public static final int PUBLICKEY_FIELD_NUMBER = 1;
        private static volatile Parser<SaveKeyCall> PARSER;
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private String publicKey_ = "";
        private String keyString_ = "";

        private SaveKeyCall() {
        }

        private void clearKeyString() {
            this.bitField0_ &= -3;
            this.keyString_ = getDefaultInstance().getKeyString();
        }

        private void clearPublicKey() {
            this.bitField0_ &= -2;
            this.publicKey_ = getDefaultInstance().getPublicKey();
        }

        public static SaveKeyCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static SaveKeyCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SaveKeyCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<SaveKeyCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setKeyString(String value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.keyString_ = value;
        }

        private void setKeyStringBytes(ByteString value) {
            this.keyString_ = value.toStringUtf8();
            this.bitField0_ |= 2;
        }

        private void setPublicKey(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.publicKey_ = value;
        }

        private void setPublicKeyBytes(ByteString value) {
            this.publicKey_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "publicKey_", "keyString_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1508\u0000\u0002\u1508\u0001", objects);
                case 3:
                    return new SaveKeyCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (SaveKeyCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public String getKeyString() {
            return this.keyString_;
        }

        @Override 
        public ByteString getKeyStringBytes() {
            return ByteString.copyFromUtf8(this.keyString_);
        }

        @Override 
        public String getPublicKey() {
            return this.publicKey_;
        }

        @Override 
        public ByteString getPublicKeyBytes() {
            return ByteString.copyFromUtf8(this.publicKey_);
        }

        @Override 
        public boolean hasKeyString() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override 
        public boolean hasPublicKey() {
            return (this.bitField0_ & 1) != 0;
        }

        static {
            SaveKeyCall reqCall = new SaveKeyCall();
            DEFAULT_INSTANCE = reqCall;
            GeneratedMessageLite.registerDefaultInstance(SaveKeyCall.class, reqCall);
        }

        public static Builder newBuilder(SaveKeyCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SaveKeyCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SaveKeyCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SaveKeyCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SaveKeyCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SaveKeyCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SaveKeyCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SaveKeyCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SaveKeyCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SaveKeyCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SaveKeyCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SaveKeyCall, Builder> implements SaveKeyCallOrBuilder {
            public Builder clearKeyString() {
                copyOnWrite();
                ((SaveKeyCall) instance).clearKeyString();
                return this;
            }

            public Builder clearPublicKey() {
                copyOnWrite();
                ((SaveKeyCall) instance).clearPublicKey();
                return this;
            }

            @Override 
            public String getKeyString() {
                return ((SaveKeyCall) instance).getKeyString();
            }

            @Override 
            public ByteString getKeyStringBytes() {
                return ((SaveKeyCall) instance).getKeyStringBytes();
            }

            @Override 
            public String getPublicKey() {
                return ((SaveKeyCall) instance).getPublicKey();
            }

            @Override 
            public ByteString getPublicKeyBytes() {
                return ((SaveKeyCall) instance).getPublicKeyBytes();
            }

            @Override 
            public boolean hasKeyString() {
                return ((SaveKeyCall) instance).hasKeyString();
            }

            @Override 
            public boolean hasPublicKey() {
                return ((SaveKeyCall) instance).hasPublicKey();
            }

            public Builder setKeyString(String value) {
                copyOnWrite();
                ((SaveKeyCall) instance).setKeyString(value);
                return this;
            }

            public Builder setKeyStringBytes(ByteString value) {
                copyOnWrite();
                ((SaveKeyCall) instance).setKeyStringBytes(value);
                return this;
            }

            public Builder setPublicKey(String value) {
                copyOnWrite();
                ((SaveKeyCall) instance).setPublicKey(value);
                return this;
            }

            public Builder setPublicKeyBytes(ByteString value) {
                copyOnWrite();
                ((SaveKeyCall) instance).setPublicKeyBytes(value);
                return this;
            }

            private Builder() {
                super(SaveKeyCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface SaveKeyCallOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getKeyString();

        ByteString getKeyStringBytes();

        String getPublicKey();

        ByteString getPublicKeyBytes();

        boolean hasKeyString();

        boolean hasPublicKey();

        @Override
        boolean isInitialized();
    }

    public static final class ListReadersCall extends GeneratedMessageLite<ListReadersCall, ListReadersCall.Builder>
        implements ListReadersCallOrBuilder {
        private static final ListReadersCall DEFAULT_INSTANCE;
        private static volatile Parser<ListReadersCall> PARSER;
        public static final int READERSGROUPS_FIELD_NUMBER = 1;
        private Internal.ProtobufList readersGroups_ = GeneratedMessageLite.emptyProtobufList();

        private ListReadersCall() {
        }

        private void addAllReadersGroups(Iterable<String> values) {
            ensureReadersGroupsIsMutable();
            AbstractMessageLite.addAll(values, this.readersGroups_);
        }

        private void addReadersGroups(String value) {
            value.getClass();
            ensureReadersGroupsIsMutable();
            this.readersGroups_.add(value);
        }

        private void addReadersGroupsBytes(ByteString value) {
            ensureReadersGroupsIsMutable();
            this.readersGroups_.add(value.toStringUtf8());
        }

        private void clearReadersGroups() {
            this.readersGroups_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureReadersGroupsIsMutable() {
            Internal.ProtobufList tmp = this.readersGroups_;
            if (!tmp.isModifiable()) {
                this.readersGroups_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static ListReadersCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ListReadersCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ListReadersCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ListReadersCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setReadersGroups(int index, String value) {
            value.getClass();
            ensureReadersGroupsIsMutable();
            this.readersGroups_.set(index, value);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"readersGroups_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a", objects);
                case 3:
                    return new ListReadersCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (ListReadersCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public String getReadersGroups(int index) {
            return (String) this.readersGroups_.get(index);
        }

        @Override 
        public ByteString getReadersGroupsBytes(int index) {
            return ByteString.copyFromUtf8((String) this.readersGroups_.get(index));
        }

        @Override 
        public int getReadersGroupsCount() {
            return this.readersGroups_.size();
        }

        @Override 
        public List<String> getReadersGroupsList() {
            return this.readersGroups_;
        }

        static {
            ListReadersCall reqCall = new ListReadersCall();
            DEFAULT_INSTANCE = reqCall;
            GeneratedMessageLite.registerDefaultInstance(ListReadersCall.class, reqCall);
        }

        public static Builder newBuilder(ListReadersCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ListReadersCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListReadersCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListReadersCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListReadersCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListReadersCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListReadersCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListReadersCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListReadersCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListReadersCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListReadersCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ListReadersCall, Builder> implements ListReadersCallOrBuilder {
            public Builder addAllReadersGroups(Iterable<String> values) {
                copyOnWrite();
                ((ListReadersCall) instance).addAllReadersGroups(values);
                return this;
            }

            public Builder addReadersGroups(String value) {
                copyOnWrite();
                ((ListReadersCall) instance).addReadersGroups(value);
                return this;
            }

            public Builder addReadersGroupsBytes(ByteString value) {
                copyOnWrite();
                ((ListReadersCall) instance).addReadersGroupsBytes(value);
                return this;
            }

            public Builder clearReadersGroups() {
                copyOnWrite();
                ((ListReadersCall) instance).clearReadersGroups();
                return this;
            }

            @Override 
            public String getReadersGroups(int index) {
                return ((ListReadersCall) instance).getReadersGroups(index);
            }

            @Override 
            public ByteString getReadersGroupsBytes(int index) {
                return ((ListReadersCall) instance).getReadersGroupsBytes(index);
            }

            @Override 
            public int getReadersGroupsCount() {
                return ((ListReadersCall) instance).getReadersGroupsCount();
            }

            @Override 
            public List<String> getReadersGroupsList() {
                return Collections.unmodifiableList(((ListReadersCall) instance).getReadersGroupsList());
            }

            public Builder setReadersGroups(int index, String value) {
                copyOnWrite();
                ((ListReadersCall) instance).setReadersGroups(index, value);
                return this;
            }

            private Builder() {
                super(ListReadersCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface ListReadersCallOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getReadersGroups(int index);

        ByteString getReadersGroupsBytes(int index);

        int getReadersGroupsCount();

        List<String> getReadersGroupsList();

        @Override
        boolean isInitialized();
    }

    public static final class TransmitCall extends GeneratedMessageLite<TransmitCall, TransmitCall.Builder>
        implements TransmitCallOrBuilder {
        public static final int CARD_FIELD_NUMBER = 1;
        private static final TransmitCall DEFAULT_INSTANCE;
        private static volatile Parser<TransmitCall> PARSER;
        public static final int REQUEST_FIELD_NUMBER = 3;
        public static final int SENDBUFFER_FIELD_NUMBER = 2;
        private int bitField0_;
        private int card_;
        private byte memoizedIsInitialized = 2;
        private PcscPci.PciRequest request_;
        private ByteString sendBuffer_ = ByteString.EMPTY;

        private TransmitCall() {
        }

        private void clearCard() {
            this.bitField0_ &= -2;
            this.card_ = 0;
        }

        private void clearRequest() {
            this.request_ = null;
            this.bitField0_ &= -5;
        }

        private void clearSendBuffer() {
            this.bitField0_ &= -3;
            this.sendBuffer_ = getDefaultInstance().getSendBuffer();
        }

        public static TransmitCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeRequest(PcscPci.PciRequest value) {
            value.getClass();
            PcscPci.PciRequest pciRequest = this.request_;
            if (pciRequest == null || pciRequest == PcscPci.PciRequest.getDefaultInstance()) {
                this.request_ = value;
            } else {
                this.request_ = (PcscPci.PciRequest) ((PcscPci.PciRequest.Builder) PcscPci.PciRequest.newBuilder(this.request_).mergeFrom(value)).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static TransmitCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TransmitCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<TransmitCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCard(int value) {
            this.bitField0_ |= 1;
            this.card_ = value;
        }

        private void setRequest(PcscPci.PciRequest value) {
            value.getClass();
            this.request_ = value;
            this.bitField0_ |= 4;
        }

        private void setSendBuffer(ByteString value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.sendBuffer_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "card_", "sendBuffer_", "request_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0003\u0001\u1506\u0000\u0002\u150a\u0001\u0003\u1509\u0002", objects);
                case 3:
                    return new TransmitCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (TransmitCall.class)
                        {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getCard() {
            return this.card_;
        }

        @Override 
        public PcscPci.PciRequest getRequest() {
            PcscPci.PciRequest pciRequest = this.request_;
            return pciRequest == null ? PcscPci.PciRequest.getDefaultInstance() : pciRequest;
        }

        @Override 
        public ByteString getSendBuffer() {
            return this.sendBuffer_;
        }

        @Override 
        public boolean hasCard() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override 
        public boolean hasRequest() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override 
        public boolean hasSendBuffer() {
            return (this.bitField0_ & 2) != 0;
        }

        static {
            TransmitCall protoCall = new TransmitCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(TransmitCall.class, protoCall);
        }

        public static Builder newBuilder(TransmitCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TransmitCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransmitCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TransmitCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransmitCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TransmitCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransmitCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TransmitCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TransmitCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransmitCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TransmitCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TransmitCall, Builder> implements TransmitCallOrBuilder {
            public Builder clearCard() {
                copyOnWrite();
                ((TransmitCall) instance).clearCard();
                return this;
            }

            public Builder clearRequest() {
                copyOnWrite();
                ((TransmitCall) instance).clearRequest();
                return this;
            }

            public Builder clearSendBuffer() {
                copyOnWrite();
                ((TransmitCall) instance).clearSendBuffer();
                return this;
            }

            @Override 
            public int getCard() {
                return ((TransmitCall) instance).getCard();
            }

            @Override 
            public PcscPci.PciRequest getRequest() {
                return ((TransmitCall) instance).getRequest();
            }

            @Override 
            public ByteString getSendBuffer() {
                return ((TransmitCall) instance).getSendBuffer();
            }

            @Override 
            public boolean hasCard() {
                return ((TransmitCall) instance).hasCard();
            }

            @Override 
            public boolean hasRequest() {
                return ((TransmitCall) instance).hasRequest();
            }

            @Override 
            public boolean hasSendBuffer() {
                return ((TransmitCall) instance).hasSendBuffer();
            }

            public Builder mergeRequest(PcscPci.PciRequest value) {
                copyOnWrite();
                ((TransmitCall) instance).mergeRequest(value);
                return this;
            }

            public Builder setCard(int value) {
                copyOnWrite();
                ((TransmitCall) instance).setCard(value);
                return this;
            }

            public Builder setRequest(PcscPci.PciRequest.Builder builderForValue) {
                copyOnWrite();
                ((TransmitCall) instance).setRequest((PcscPci.PciRequest) builderForValue.build());
                return this;
            }

            public Builder setRequest(PcscPci.PciRequest value) {
                copyOnWrite();
                ((TransmitCall) instance).setRequest(value);
                return this;
            }

            public Builder setSendBuffer(ByteString value) {
                copyOnWrite();
                ((TransmitCall) instance).setSendBuffer(value);
                return this;
            }

            private Builder() {
                super(TransmitCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface TransmitCallOrBuilder extends MessageLiteOrBuilder {
        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        PcscPci.PciRequest getRequest();

        ByteString getSendBuffer();

        boolean hasCard();

        boolean hasRequest();

        boolean hasSendBuffer();

        @Override
        boolean isInitialized();
    }

    public static final class GetAttribCall extends GeneratedMessageLite<GetAttribCall, GetAttribCall.Builder>
        implements GetAttribCallOrBuilder {
        public static final int ATTRIBUTEID_FIELD_NUMBER = 2;
        public static final int CARD_FIELD_NUMBER = 1;
        private static final GetAttribCall DEFAULT_INSTANCE;
        private static volatile Parser<GetAttribCall> PARSER;
        private int attributeId_;
        private int bitField0_;
        private int card_;
        private byte memoizedIsInitialized = 2;

        private GetAttribCall() {
        }

        private void clearAttributeId() {
            this.bitField0_ &= -3;
            this.attributeId_ = 0;
        }

        private void clearCard() {
            this.bitField0_ &= -2;
            this.card_ = 0;
        }

        public static GetAttribCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GetAttribCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetAttribCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<GetAttribCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAttributeId(int value) {
            this.bitField0_ |= 2;
            this.attributeId_ = value;
        }

        private void setCard(int value) {
            this.bitField0_ |= 1;
            this.card_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "card_", "attributeId_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1506\u0000\u0002\u1506\u0001", objects);
                case 3:
                    return new GetAttribCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (GetAttribCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getAttributeId() {
            return this.attributeId_;
        }

        @Override 
        public int getCard() {
            return this.card_;
        }

        @Override 
        public boolean hasAttributeId() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override 
        public boolean hasCard() {
            return (this.bitField0_ & 1) != 0;
        }

        static {
            GetAttribCall protoCall = new GetAttribCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(GetAttribCall.class, protoCall);
        }

        public static Builder newBuilder(GetAttribCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetAttribCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetAttribCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetAttribCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetAttribCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetAttribCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetAttribCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetAttribCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetAttribCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetAttribCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetAttribCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetAttribCall, Builder> implements GetAttribCallOrBuilder {
            public Builder clearAttributeId() {
                copyOnWrite();
                ((GetAttribCall) instance).clearAttributeId();
                return this;
            }

            public Builder clearCard() {
                copyOnWrite();
                ((GetAttribCall) instance).clearCard();
                return this;
            }

            @Override 
            public int getAttributeId() {
                return ((GetAttribCall) instance).getAttributeId();
            }

            @Override 
            public int getCard() {
                return ((GetAttribCall) instance).getCard();
            }

            @Override 
            public boolean hasAttributeId() {
                return ((GetAttribCall) instance).hasAttributeId();
            }

            @Override 
            public boolean hasCard() {
                return ((GetAttribCall) instance).hasCard();
            }

            public Builder setAttributeId(int value) {
                copyOnWrite();
                ((GetAttribCall) instance).setAttributeId(value);
                return this;
            }

            public Builder setCard(int value) {
                copyOnWrite();
                ((GetAttribCall) instance).setCard(value);
                return this;
            }

            private Builder() {
                super(GetAttribCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface GetAttribCallOrBuilder extends MessageLiteOrBuilder {
        int getAttributeId();

        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasAttributeId();

        boolean hasCard();

        @Override
        boolean isInitialized();
    }

    public static final class CancelCall extends GeneratedMessageLite<CancelCall, CancelCall.Builder> implements CancelCallOrBuilder {
        private static final CancelCall DEFAULT_INSTANCE;
        private static volatile Parser<CancelCall> PARSER;

        private CancelCall() {
        }

        public static CancelCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static CancelCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<CancelCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
                case 3:
                    return new CancelCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (CancelCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            CancelCall protoCall = new CancelCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(CancelCall.class, protoCall);
        }

        public static Builder newBuilder(CancelCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static CancelCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CancelCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CancelCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CancelCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CancelCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CancelCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CancelCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CancelCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CancelCall, Builder> implements CancelCallOrBuilder {
            private Builder() {
                super(CancelCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface CancelCallOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class GetStatusChangeCall extends GeneratedMessageLite<GetStatusChangeCall, GetStatusChangeCall.Builder>
        implements GetStatusChangeCallOrBuilder {
        public static final int CURRENTSTATES_FIELD_NUMBER = 3;
        private static final GetStatusChangeCall DEFAULT_INSTANCE;
        private static volatile Parser<GetStatusChangeCall> PARSER;
        public static final int READERNAMES_FIELD_NUMBER = 2;
        public static final int TIMEOUT_FIELD_NUMBER = 1;
        private int bitField0_;
        private Internal.IntList currentStates_ = GeneratedMessageLite.emptyIntList();
        private byte memoizedIsInitialized = 2;
        private Internal.ProtobufList readerNames_ = GeneratedMessageLite.emptyProtobufList();
        private int timeout_;

        private GetStatusChangeCall() {
        }

        private void addAllCurrentStates(Iterable<? extends Integer> values) {
            ensureCurrentStatesIsMutable();
            AbstractMessageLite.addAll(values, this.currentStates_);
        }

        private void addAllReaderNames(Iterable<String> values) {
            ensureReaderNamesIsMutable();
            AbstractMessageLite.addAll(values, this.readerNames_);
        }

        private void addCurrentStates(int value) {
            ensureCurrentStatesIsMutable();
            this.currentStates_.addInt(value);
        }

        private void addReaderNames(String value) {
            value.getClass();
            ensureReaderNamesIsMutable();
            this.readerNames_.add(value);
        }

        private void addReaderNamesBytes(ByteString value) {
            ensureReaderNamesIsMutable();
            this.readerNames_.add(value.toStringUtf8());
        }

        private void clearCurrentStates() {
            this.currentStates_ = GeneratedMessageLite.emptyIntList();
        }

        private void clearReaderNames() {
            this.readerNames_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearTimeout() {
            this.bitField0_ &= -2;
            this.timeout_ = 0;
        }

        private void ensureCurrentStatesIsMutable() {
            Internal.IntList tmp = this.currentStates_;
            if (!tmp.isModifiable()) {
                this.currentStates_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void ensureReaderNamesIsMutable() {
            Internal.ProtobufList tmp = this.readerNames_;
            if (!tmp.isModifiable()) {
                this.readerNames_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static GetStatusChangeCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GetStatusChangeCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetStatusChangeCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<GetStatusChangeCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCurrentStates(int index, int value) {
            ensureCurrentStatesIsMutable();
            this.currentStates_.setInt(index, value);
        }

        private void setReaderNames(int index, String value) {
            value.getClass();
            ensureReaderNamesIsMutable();
            this.readerNames_.set(index, value);
        }

        private void setTimeout(int value) {
            this.bitField0_ |= 1;
            this.timeout_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "timeout_", "readerNames_", "currentStates_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0001\u0001\u1506\u0000\u0002\u001a\u0003\u0018", objects);
                case 3:
                    return new GetStatusChangeCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (GetStatusChangeCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getCurrentStates(int index) {
            return this.currentStates_.getInt(index);
        }

        @Override 
        public int getCurrentStatesCount() {
            return this.currentStates_.size();
        }

        @Override 
        public List<Integer> getCurrentStatesList() {
            return this.currentStates_;
        }

        @Override 
        public String getReaderNames(int index) {
            return (String) this.readerNames_.get(index);
        }

        @Override 
        public ByteString getReaderNamesBytes(int index) {
            return ByteString.copyFromUtf8((String) this.readerNames_.get(index));
        }

        @Override 
        public int getReaderNamesCount() {
            return this.readerNames_.size();
        }

        @Override 
        public List<String> getReaderNamesList() {
            return this.readerNames_;
        }

        @Override 
        public int getTimeout() {
            return this.timeout_;
        }

        @Override 
        public boolean hasTimeout() {
            return (this.bitField0_ & 1) != 0;
        }

        static {
            GetStatusChangeCall protoCall = new GetStatusChangeCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(GetStatusChangeCall.class, protoCall);
        }

        public static Builder newBuilder(GetStatusChangeCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetStatusChangeCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetStatusChangeCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetStatusChangeCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetStatusChangeCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetStatusChangeCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetStatusChangeCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetStatusChangeCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetStatusChangeCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetStatusChangeCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetStatusChangeCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetStatusChangeCall, Builder> implements GetStatusChangeCallOrBuilder {
            public Builder addAllCurrentStates(Iterable<? extends Integer> values) {
                copyOnWrite();
                ((GetStatusChangeCall) instance).addAllCurrentStates(values);
                return this;
            }

            public Builder addAllReaderNames(Iterable<String> values) {
                copyOnWrite();
                ((GetStatusChangeCall) instance).addAllReaderNames(values);
                return this;
            }

            public Builder addCurrentStates(int value) {
                copyOnWrite();
                ((GetStatusChangeCall) instance).addCurrentStates(value);
                return this;
            }

            public Builder addReaderNames(String value) {
                copyOnWrite();
                ((GetStatusChangeCall) instance).addReaderNames(value);
                return this;
            }

            public Builder addReaderNamesBytes(ByteString value) {
                copyOnWrite();
                ((GetStatusChangeCall) instance).addReaderNamesBytes(value);
                return this;
            }

            public Builder clearCurrentStates() {
                copyOnWrite();
                ((GetStatusChangeCall) instance).clearCurrentStates();
                return this;
            }

            public Builder clearReaderNames() {
                copyOnWrite();
                ((GetStatusChangeCall) instance).clearReaderNames();
                return this;
            }

            public Builder clearTimeout() {
                copyOnWrite();
                ((GetStatusChangeCall) instance).clearTimeout();
                return this;
            }

            @Override 
            public int getCurrentStates(int index) {
                return ((GetStatusChangeCall) instance).getCurrentStates(index);
            }

            @Override 
            public int getCurrentStatesCount() {
                return ((GetStatusChangeCall) instance).getCurrentStatesCount();
            }

            @Override 
            public List<Integer> getCurrentStatesList() {
                return Collections.unmodifiableList(((GetStatusChangeCall) instance).getCurrentStatesList());
            }

            @Override 
            public String getReaderNames(int index) {
                return ((GetStatusChangeCall) instance).getReaderNames(index);
            }

            @Override 
            public ByteString getReaderNamesBytes(int index) {
                return ((GetStatusChangeCall) instance).getReaderNamesBytes(index);
            }

            @Override 
            public int getReaderNamesCount() {
                return ((GetStatusChangeCall) instance).getReaderNamesCount();
            }

            @Override 
            public List<String> getReaderNamesList() {
                return Collections.unmodifiableList(((GetStatusChangeCall) instance).getReaderNamesList());
            }

            @Override 
            public int getTimeout() {
                return ((GetStatusChangeCall) instance).getTimeout();
            }

            @Override 
            public boolean hasTimeout() {
                return ((GetStatusChangeCall) instance).hasTimeout();
            }

            public Builder setCurrentStates(int index, int value) {
                copyOnWrite();
                ((GetStatusChangeCall) instance).setCurrentStates(index, value);
                return this;
            }

            public Builder setReaderNames(int index, String value) {
                copyOnWrite();
                ((GetStatusChangeCall) instance).setReaderNames(index, value);
                return this;
            }

            public Builder setTimeout(int value) {
                copyOnWrite();
                ((GetStatusChangeCall) instance).setTimeout(value);
                return this;
            }

            private Builder() {
                super(GetStatusChangeCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface GetStatusChangeCallOrBuilder extends MessageLiteOrBuilder {
        int getCurrentStates(int index);

        int getCurrentStatesCount();

        List<Integer> getCurrentStatesList();

        @Override
        MessageLite getDefaultInstanceForType();

        String getReaderNames(int index);

        ByteString getReaderNamesBytes(int index);

        int getReaderNamesCount();

        List<String> getReaderNamesList();

        int getTimeout();

        boolean hasTimeout();

        @Override
        boolean isInitialized();
    }

    public static final class StatusCall extends GeneratedMessageLite<StatusCall, StatusCall.Builder> implements StatusCallOrBuilder {
        public static final int CARD_FIELD_NUMBER = 1;
        private static final StatusCall DEFAULT_INSTANCE;
        private static volatile Parser<StatusCall> PARSER;
        private int bitField0_;
        private int card_;
        private byte memoizedIsInitialized = 2;

        private StatusCall() {
        }

        private void clearCard() {
            this.bitField0_ &= -2;
            this.card_ = 0;
        }

        public static StatusCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static StatusCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<StatusCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCard(int value) {
            this.bitField0_ |= 1;
            this.card_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "card_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0001\u0001\u1506\u0000", objects);
                case 3:
                    return new StatusCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (StatusCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getCard() {
            return this.card_;
        }

        @Override 
        public boolean hasCard() {
            return (this.bitField0_ & 1) != 0;
        }

        static {
            StatusCall protoCall = new StatusCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(StatusCall.class, protoCall);
        }

        public static Builder newBuilder(StatusCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static StatusCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StatusCall, Builder> implements StatusCallOrBuilder {
            public Builder clearCard() {
                copyOnWrite();
                ((StatusCall) instance).clearCard();
                return this;
            }

            @Override 
            public int getCard() {
                return ((StatusCall) instance).getCard();
            }

            @Override 
            public boolean hasCard() {
                return ((StatusCall) instance).hasCard();
            }

            public Builder setCard(int value) {
                copyOnWrite();
                ((StatusCall) instance).setCard(value);
                return this;
            }

            private Builder() {
                super(StatusCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface StatusCallOrBuilder extends MessageLiteOrBuilder {
        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasCard();

        @Override
        boolean isInitialized();
    }

    public static final class EndTransactionCall extends GeneratedMessageLite<EndTransactionCall, EndTransactionCall.Builder>
        implements EndTransactionCallOrBuilder {
        public static final int CARD_FIELD_NUMBER = 1;
        private static final EndTransactionCall DEFAULT_INSTANCE;
        public static final int DISPOSITION_FIELD_NUMBER = 2;
        private static volatile Parser<EndTransactionCall> PARSER;
        private int bitField0_;
        private int card_;
        private int disposition_;
        private byte memoizedIsInitialized = 2;

        private EndTransactionCall() {
        }

        private void clearCard() {
            this.bitField0_ &= -2;
            this.card_ = 0;
        }

        private void clearDisposition() {
            this.bitField0_ &= -3;
            this.disposition_ = 0;
        }

        public static EndTransactionCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static EndTransactionCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EndTransactionCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<EndTransactionCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCard(int value) {
            this.bitField0_ |= 1;
            this.card_ = value;
        }

        private void setDisposition(int value) {
            this.bitField0_ |= 2;
            this.disposition_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "card_", "disposition_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1506\u0000\u0002\u1506\u0001", objects);
                case 3:
                    return new EndTransactionCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (EndTransactionCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getCard() {
            return this.card_;
        }

        @Override 
        public int getDisposition() {
            return this.disposition_;
        }

        @Override 
        public boolean hasCard() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override 
        public boolean hasDisposition() {
            return (this.bitField0_ & 2) != 0;
        }

        static {
            EndTransactionCall protoCall = new EndTransactionCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(EndTransactionCall.class, protoCall);
        }

        public static Builder newBuilder(EndTransactionCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static EndTransactionCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EndTransactionCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EndTransactionCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EndTransactionCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EndTransactionCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EndTransactionCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EndTransactionCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EndTransactionCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EndTransactionCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EndTransactionCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EndTransactionCall, Builder> implements EndTransactionCallOrBuilder {
            public Builder clearCard() {
                copyOnWrite();
                ((EndTransactionCall) instance).clearCard();
                return this;
            }

            public Builder clearDisposition() {
                copyOnWrite();
                ((EndTransactionCall) instance).clearDisposition();
                return this;
            }

            @Override 
            public int getCard() {
                return ((EndTransactionCall) instance).getCard();
            }

            @Override 
            public int getDisposition() {
                return ((EndTransactionCall) instance).getDisposition();
            }

            @Override 
            public boolean hasCard() {
                return ((EndTransactionCall) instance).hasCard();
            }

            @Override 
            public boolean hasDisposition() {
                return ((EndTransactionCall) instance).hasDisposition();
            }

            public Builder setCard(int value) {
                copyOnWrite();
                ((EndTransactionCall) instance).setCard(value);
                return this;
            }

            public Builder setDisposition(int value) {
                copyOnWrite();
                ((EndTransactionCall) instance).setDisposition(value);
                return this;
            }

            private Builder() {
                super(EndTransactionCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface EndTransactionCallOrBuilder extends MessageLiteOrBuilder {
        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        int getDisposition();

        boolean hasCard();

        boolean hasDisposition();

        @Override
        boolean isInitialized();
    }

    public static final class BeginTransactionCall extends GeneratedMessageLite<BeginTransactionCall, BeginTransactionCall.Builder>
        implements BeginTransactionCallOrBuilder {
        public static final int CARD_FIELD_NUMBER = 1;
        private static final BeginTransactionCall DEFAULT_INSTANCE;
        private static volatile Parser<BeginTransactionCall> PARSER;
        private int bitField0_;
        private int card_;
        private byte memoizedIsInitialized = 2;

        private BeginTransactionCall() {
        }

        private void clearCard() {
            this.bitField0_ &= -2;
            this.card_ = 0;
        }

        public static BeginTransactionCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static BeginTransactionCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BeginTransactionCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<BeginTransactionCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCard(int value) {
            this.bitField0_ |= 1;
            this.card_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "card_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0001\u0001\u1506\u0000", objects);
                case 3:
                    return new BeginTransactionCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (BeginTransactionCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getCard() {
            return this.card_;
        }

        @Override 
        public boolean hasCard() {
            return (this.bitField0_ & 1) != 0;
        }

        static {
            BeginTransactionCall protoCall = new BeginTransactionCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(BeginTransactionCall.class, protoCall);
        }

        public static Builder newBuilder(BeginTransactionCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static BeginTransactionCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BeginTransactionCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BeginTransactionCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BeginTransactionCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BeginTransactionCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BeginTransactionCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BeginTransactionCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BeginTransactionCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BeginTransactionCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BeginTransactionCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BeginTransactionCall, Builder> implements BeginTransactionCallOrBuilder {
            public Builder clearCard() {
                copyOnWrite();
                ((BeginTransactionCall) instance).clearCard();
                return this;
            }

            @Override 
            public int getCard() {
                return ((BeginTransactionCall) instance).getCard();
            }

            @Override 
            public boolean hasCard() {
                return ((BeginTransactionCall) instance).hasCard();
            }

            public Builder setCard(int value) {
                copyOnWrite();
                ((BeginTransactionCall) instance).setCard(value);
                return this;
            }

            private Builder() {
                super(BeginTransactionCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface BeginTransactionCallOrBuilder extends MessageLiteOrBuilder {
        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasCard();

        @Override
        boolean isInitialized();
    }

    public static final class DisconnectCall extends GeneratedMessageLite<DisconnectCall, DisconnectCall.Builder>
        implements DisconnectCallOrBuilder {
        public static final int CARD_FIELD_NUMBER = 1;
        private static final DisconnectCall DEFAULT_INSTANCE;
        public static final int DISPOSITION_FIELD_NUMBER = 2;
        private static volatile Parser<DisconnectCall> PARSER;
        private int bitField0_;
        private int card_;
        private int disposition_;
        private byte memoizedIsInitialized = 2;

        private DisconnectCall() {
        }

        private void clearCard() {
            this.bitField0_ &= -2;
            this.card_ = 0;
        }

        private void clearDisposition() {
            this.bitField0_ &= -3;
            this.disposition_ = 0;
        }

        public static DisconnectCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static DisconnectCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DisconnectCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<DisconnectCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCard(int value) {
            this.bitField0_ |= 1;
            this.card_ = value;
        }

        private void setDisposition(int value) {
            this.bitField0_ |= 2;
            this.disposition_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "card_", "disposition_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1506\u0000\u0002\u1506\u0001", objects);
                case 3:
                    return new DisconnectCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (DisconnectCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getCard() {
            return this.card_;
        }

        @Override 
        public int getDisposition() {
            return this.disposition_;
        }

        @Override 
        public boolean hasCard() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override 
        public boolean hasDisposition() {
            return (this.bitField0_ & 2) != 0;
        }

        static {
            DisconnectCall protoCall = new DisconnectCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(DisconnectCall.class, protoCall);
        }

        public static Builder newBuilder(DisconnectCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DisconnectCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DisconnectCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DisconnectCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DisconnectCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DisconnectCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DisconnectCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DisconnectCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DisconnectCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DisconnectCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DisconnectCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DisconnectCall, Builder> implements DisconnectCallOrBuilder {
            public Builder clearCard() {
                copyOnWrite();
                ((DisconnectCall) instance).clearCard();
                return this;
            }

            public Builder clearDisposition() {
                copyOnWrite();
                ((DisconnectCall) instance).clearDisposition();
                return this;
            }

            @Override 
            public int getCard() {
                return ((DisconnectCall) instance).getCard();
            }

            @Override 
            public int getDisposition() {
                return ((DisconnectCall) instance).getDisposition();
            }

            @Override 
            public boolean hasCard() {
                return ((DisconnectCall) instance).hasCard();
            }

            @Override 
            public boolean hasDisposition() {
                return ((DisconnectCall) instance).hasDisposition();
            }

            public Builder setCard(int value) {
                copyOnWrite();
                ((DisconnectCall) instance).setCard(value);
                return this;
            }

            public Builder setDisposition(int value) {
                copyOnWrite();
                ((DisconnectCall) instance).setDisposition(value);
                return this;
            }

            private Builder() {
                super(DisconnectCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface DisconnectCallOrBuilder extends MessageLiteOrBuilder {
        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        int getDisposition();

        boolean hasCard();

        boolean hasDisposition();

        @Override
        boolean isInitialized();
    }

    public static final class ReconnectCall extends GeneratedMessageLite<ReconnectCall, ReconnectCall.Builder>
        implements ReconnectCallOrBuilder {
        public static final int CARD_FIELD_NUMBER = 1;
        private static final ReconnectCall DEFAULT_INSTANCE;
        public static final int INITIALIZATION_FIELD_NUMBER = 4;
        public static final int PREFERREDPROTOCOLS_FIELD_NUMBER = 3;
        private static volatile Parser<ReconnectCall> PARSER;
        public static final int SHAREMODE_FIELD_NUMBER = 2;
        private int bitField0_;
        private int card_;
        private int initialization_;
        private int preferredProtocols_;
        private int shareMode_;
        private byte memoizedIsInitialized = 2;

        private ReconnectCall() {
        }

        private void clearCard() {
            this.bitField0_ &= -2;
            this.card_ = 0;
        }

        private void clearInitialization() {
            this.bitField0_ &= -9;
            this.initialization_ = 0;
        }

        private void clearPreferredProtocols() {
            this.bitField0_ &= -5;
            this.preferredProtocols_ = 0;
        }

        private void clearShareMode() {
            this.bitField0_ &= -3;
            this.shareMode_ = 0;
        }

        public static ReconnectCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ReconnectCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReconnectCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ReconnectCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCard(int value) {
            this.bitField0_ |= 1;
            this.card_ = value;
        }

        private void setInitialization(int value) {
            this.bitField0_ |= 8;
            this.initialization_ = value;
        }

        private void setPreferredProtocols(int value) {
            this.bitField0_ |= 4;
            this.preferredProtocols_ = value;
        }

        private void setShareMode(int value) {
            this.bitField0_ |= 2;
            this.shareMode_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "card_", "shareMode_", "preferredProtocols_", "initialization_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0004\u0001\u1506\u0000\u0002\u1506\u0001\u0003\u1506\u0002\u0004\u1506\u0003", objects);
                case 3:
                    return new ReconnectCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (ReconnectCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getCard() {
            return this.card_;
        }

        @Override 
        public int getInitialization() {
            return this.initialization_;
        }

        @Override 
        public int getPreferredProtocols() {
            return this.preferredProtocols_;
        }

        @Override 
        public int getShareMode() {
            return this.shareMode_;
        }

        @Override 
        public boolean hasCard() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override 
        public boolean hasInitialization() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override 
        public boolean hasPreferredProtocols() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override 
        public boolean hasShareMode() {
            return (this.bitField0_ & 2) != 0;
        }

        static {
            ReconnectCall protoCall = new ReconnectCall();
            DEFAULT_INSTANCE = protoCall;
            GeneratedMessageLite.registerDefaultInstance(ReconnectCall.class, protoCall);
        }

        public static Builder newBuilder(ReconnectCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ReconnectCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReconnectCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReconnectCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReconnectCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReconnectCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReconnectCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReconnectCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReconnectCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReconnectCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReconnectCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ReconnectCall, Builder> implements ReconnectCallOrBuilder {
            public Builder clearCard() {
                copyOnWrite();
                ((ReconnectCall) instance).clearCard();
                return this;
            }

            public Builder clearInitialization() {
                copyOnWrite();
                ((ReconnectCall) instance).clearInitialization();
                return this;
            }

            public Builder clearPreferredProtocols() {
                copyOnWrite();
                ((ReconnectCall) instance).clearPreferredProtocols();
                return this;
            }

            public Builder clearShareMode() {
                copyOnWrite();
                ((ReconnectCall) instance).clearShareMode();
                return this;
            }

            @Override 
            public int getCard() {
                return ((ReconnectCall) instance).getCard();
            }

            @Override 
            public int getInitialization() {
                return ((ReconnectCall) instance).getInitialization();
            }

            @Override 
            public int getPreferredProtocols() {
                return ((ReconnectCall) instance).getPreferredProtocols();
            }

            @Override 
            public int getShareMode() {
                return ((ReconnectCall) instance).getShareMode();
            }

            @Override 
            public boolean hasCard() {
                return ((ReconnectCall) instance).hasCard();
            }

            @Override 
            public boolean hasInitialization() {
                return ((ReconnectCall) instance).hasInitialization();
            }

            @Override 
            public boolean hasPreferredProtocols() {
                return ((ReconnectCall) instance).hasPreferredProtocols();
            }

            @Override 
            public boolean hasShareMode() {
                return ((ReconnectCall) instance).hasShareMode();
            }

            public Builder setCard(int value) {
                copyOnWrite();
                ((ReconnectCall) instance).setCard(value);
                return this;
            }

            public Builder setInitialization(int value) {
                copyOnWrite();
                ((ReconnectCall) instance).setInitialization(value);
                return this;
            }

            public Builder setPreferredProtocols(int value) {
                copyOnWrite();
                ((ReconnectCall) instance).setPreferredProtocols(value);
                return this;
            }

            public Builder setShareMode(int value) {
                copyOnWrite();
                ((ReconnectCall) instance).setShareMode(value);
                return this;
            }

            private Builder() {
                super(ReconnectCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface ReconnectCallOrBuilder extends MessageLiteOrBuilder {
        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        int getInitialization();

        int getPreferredProtocols();

        int getShareMode();

        boolean hasCard();

        boolean hasInitialization();

        boolean hasPreferredProtocols();

        boolean hasShareMode();

        @Override
        boolean isInitialized();
    }

    public static final class ConnectCall extends GeneratedMessageLite<ConnectCall, ConnectCall.Builder>
        implements ConnectCallOrBuilder {
        private static final ConnectCall DEFAULT_INSTANCE;
        public static final int PREFERREDPROTOCOLS_FIELD_NUMBER = 3;
        public static final int READERNAME_FIELD_NUMBER = 1;
        public static final int SHAREMODE_FIELD_NUMBER = 2;
        private static volatile Parser<ConnectCall> PARSER;
        private int bitField0_;
        private int preferredProtocols_;
        private String readerName_ = "";
        private int shareMode_;
        private byte memoizedIsInitialized = 2;

        private ConnectCall() {
        }

        private void clearPreferredProtocols() {
            this.bitField0_ &= -5;
            this.preferredProtocols_ = 0;
        }

        private void clearReaderName() {
            this.bitField0_ &= -2;
            this.readerName_ = getDefaultInstance().getReaderName();
        }

        private void clearShareMode() {
            this.bitField0_ &= -3;
            this.shareMode_ = 0;
        }

        public static ConnectCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ConnectCall parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ConnectCall parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ConnectCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setPreferredProtocols(int value) {
            this.bitField0_ |= 4;
            this.preferredProtocols_ = value;
        }

        private void setReaderName(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.readerName_ = value;
        }

        private void setReaderNameBytes(ByteString value) {
            this.readerName_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void setShareMode(int value) {
            this.bitField0_ |= 2;
            this.shareMode_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "readerName_", "shareMode_", "preferredProtocols_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0003\u0001\u1508\u0000\u0002\u1506\u0001\u0003\u1506\u0002", objects);
                case 3:
                    return new ConnectCall();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (ConnectCall.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public int getPreferredProtocols() {
            return this.preferredProtocols_;
        }

        @Override 
        public String getReaderName() {
            return this.readerName_;
        }

        @Override 
        public ByteString getReaderNameBytes() {
            return ByteString.copyFromUtf8(this.readerName_);
        }

        @Override 
        public int getShareMode() {
            return this.shareMode_;
        }

        @Override 
        public boolean hasPreferredProtocols() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override 
        public boolean hasReaderName() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override 
        public boolean hasShareMode() {
            return (this.bitField0_ & 2) != 0;
        }

        static {
            ConnectCall connCall = new ConnectCall();
            DEFAULT_INSTANCE = connCall;
            GeneratedMessageLite.registerDefaultInstance(ConnectCall.class, connCall);
        }

        public static Builder newBuilder(ConnectCall prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ConnectCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConnectCall parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ConnectCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ConnectCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectCall parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ConnectCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConnectCall parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ConnectCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ConnectCall, Builder> implements ConnectCallOrBuilder {
            public Builder clearPreferredProtocols() {
                copyOnWrite();
                ((ConnectCall) instance).clearPreferredProtocols();
                return this;
            }

            public Builder clearReaderName() {
                copyOnWrite();
                ((ConnectCall) instance).clearReaderName();
                return this;
            }

            public Builder clearShareMode() {
                copyOnWrite();
                ((ConnectCall) instance).clearShareMode();
                return this;
            }

            @Override 
            public int getPreferredProtocols() {
                return ((ConnectCall) instance).getPreferredProtocols();
            }

            @Override 
            public String getReaderName() {
                return ((ConnectCall) instance).getReaderName();
            }

            @Override 
            public ByteString getReaderNameBytes() {
                return ((ConnectCall) instance).getReaderNameBytes();
            }

            @Override 
            public int getShareMode() {
                return ((ConnectCall) instance).getShareMode();
            }

            @Override 
            public boolean hasPreferredProtocols() {
                return ((ConnectCall) instance).hasPreferredProtocols();
            }

            @Override 
            public boolean hasReaderName() {
                return ((ConnectCall) instance).hasReaderName();
            }

            @Override 
            public boolean hasShareMode() {
                return ((ConnectCall) instance).hasShareMode();
            }

            public Builder setPreferredProtocols(int value) {
                copyOnWrite();
                ((ConnectCall) instance).setPreferredProtocols(value);
                return this;
            }

            public Builder setReaderName(String value) {
                copyOnWrite();
                ((ConnectCall) instance).setReaderName(value);
                return this;
            }

            public Builder setReaderNameBytes(ByteString value) {
                copyOnWrite();
                ((ConnectCall) instance).setReaderNameBytes(value);
                return this;
            }

            public Builder setShareMode(int value) {
                copyOnWrite();
                ((ConnectCall) instance).setShareMode(value);
                return this;
            }

            private Builder() {
                super(ConnectCall.DEFAULT_INSTANCE);
            }
        }
    }

    public interface ConnectCallOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        int getPreferredProtocols();

        String getReaderName();

        ByteString getReaderNameBytes();

        int getShareMode();

        boolean hasPreferredProtocols();

        boolean hasReaderName();

        boolean hasShareMode();

        @Override
        boolean isInitialized();
    }

    public static final class Call extends GeneratedMessageLite<Call, Call.Builder> implements CallOrBuilder {
        public static final int BODY_FIELD_NUMBER = 2;
        private static final Call DEFAULT_INSTANCE;
        private static volatile Parser<Call> PARSER;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int bitField0_;
        private ByteString body_ = ByteString.EMPTY;
        private byte memoizedIsInitialized = 2;
        private int type_ = 1;

        public static enum CallType implements Internal.EnumLite {
            Connect(1),
            Reconnect(2),
            Disconnect(3),
            BeginTransaction(4),
            EndTransaction(5),
            Status(6),
            GetStatusChange(7),
            GetAttrib(8),
            Transmit(9),
            ListReaders(10),
            SaveKey(11),
            ReadKey(12),
            Cancel(13);

            public static final int BeginTransaction_VALUE = 4;
            public static final int Cancel_VALUE = 13;
            public static final int Connect_VALUE = 1;
            public static final int Disconnect_VALUE = 3;
            public static final int EndTransaction_VALUE = 5;
            public static final int GetAttrib_VALUE = 8;
            public static final int GetStatusChange_VALUE = 7;
            public static final int ListReaders_VALUE = 10;
            public static final int ReadKey_VALUE = 12;
            public static final int Reconnect_VALUE = 2;
            public static final int SaveKey_VALUE = 11;
            public static final int Status_VALUE = 6;
            public static final int Transmit_VALUE = 9;
            private static final Internal.EnumLiteMap internalValueMap;
            private final int value;

            static {
                Internal.EnumLiteMap internalEnumLiteMap = new Internal.EnumLiteMap() {
                    @Override
                    public CallType findValueByNumber(int number) {
                        return CallType.forNumber(number);
                    }
                };
                internalValueMap = internalEnumLiteMap;
            }

            private CallType(int number) {
                this.value = number;
            }

            public static CallType forNumber(int number) {
                switch (number) {
                    case 1:
                        return Connect;
                    case 2:
                        return Reconnect;
                    case 3:
                        return Disconnect;
                    case 4:
                        return BeginTransaction;
                    case 5:
                        return EndTransaction;
                    case 6:
                        return Status;
                    case 7:
                        return GetStatusChange;
                    case 8:
                        return GetAttrib;
                    case 9:
                        return Transmit;
                    case 10:
                        return ListReaders;
                    case 11:
                        return SaveKey;
                    case 12:
                        return ReadKey;
                    case 13:
                        return Cancel;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CallTypeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            @Deprecated
            public static CallType valueOf(int number) {
                return forNumber(number);
            }

            public static final class CallTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new CallTypeVerifier();

                private CallTypeVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return CallType.forNumber(number) != null;
                }
            }
        }

        private Call() {
        }

        private void clearBody() {
            this.bitField0_ &= -3;
            this.body_ = getDefaultInstance().getBody();
        }

        private void clearType() {
            this.bitField0_ &= -2;
            this.type_ = CallType.Connect.getNumber();
        }

        public static Call getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Call parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Call parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<Call> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setBody(ByteString value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.body_ = value;
        }

        private void setType(CallType value) {
            this.type_ = value.getNumber();
            this.bitField0_ |= 1;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            // Cases are MethodToInvoke ordinals.
            switch (method.ordinal()) {
                case 4:
                    return new Builder();
                case 2:
                    java.lang.Object[] objects = new java.lang.Object[] {"bitField0_", "type_", CallType.internalGetVerifier(), "body_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1d0c\u0000\u0002\u150a\u0001", objects);
                case 3:
                    return new Call();
                case 5:
                    return DEFAULT_INSTANCE;
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 6:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (Call.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override 
        public ByteString getBody() {
            return this.body_;
        }

        @Override
        public CallType getType() {
            CallType call = CallType.forNumber(this.type_);
            if (call == null) {
                call = CallType.Connect;
            }
            return call;
        }

        @Override 
        public boolean hasBody() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override 
        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        static {
            Call call = new Call();
            DEFAULT_INSTANCE = call;
            GeneratedMessageLite.registerDefaultInstance(Call.class, call);
        }

        public static Builder newBuilder(Call prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Call parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Call parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Call parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Call parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Call parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Call parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Call parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Call parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Call parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Call parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Call, Builder> implements CallOrBuilder {
            public Builder clearBody() {
                copyOnWrite();
                ((Call) instance).clearBody();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((Call) instance).clearType();
                return this;
            }

            @Override 
            public ByteString getBody() {
                return ((Call) instance).getBody();
            }

            @Override
            public CallType getType() {
                return ((Call) instance).getType();
            }

            @Override 
            public boolean hasBody() {
                return ((Call) instance).hasBody();
            }

            @Override 
            public boolean hasType() {
                return ((Call) instance).hasType();
            }

            public Builder setBody(ByteString value) {
                copyOnWrite();
                ((Call) instance).setBody(value);
                return this;
            }

            public Builder setType(CallType value) {
                copyOnWrite();
                ((Call) instance).setType(value);
                return this;
            }

            private Builder() {
                super(Call.DEFAULT_INSTANCE);
            }
        }

    }

    public interface CallOrBuilder extends MessageLiteOrBuilder {
        ByteString getBody();

        @Override
        MessageLite getDefaultInstanceForType();

        Call.CallType getType();

        boolean hasBody();

        boolean hasType();

        @Override
        boolean isInitialized();
    }
}
