/*
 * Carries APDUs between the host and a smart card over a CCID reader's bulk endpoints. The
 * constructor acquires the USB connection, parses the CCID class descriptor, powers the card on to
 * get its ATR and then negotiates protocol parameters, releasing the connection on any failure.
 * close powers the card off and releases the connection. Each command goes through sendReceive,
 * which writes one bulk message, reads the reply and checks its type, slot and sequence number.
 * transmit either sends the APDU in one XfrBlock or splits it into T=1 I-blocks handled by
 * processT1Block, and every outgoing command takes the next value of mCcidSequenceNumber.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.CcidException;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.card.PpsBuilder;
import ru.ralvitor.rtcore.reader.card.PpsParameters;
import ru.ralvitor.rtcore.usb.ccid.message.CcidError;
import ru.ralvitor.rtcore.usb.ccid.message.CcidResponse;
import ru.ralvitor.rtcore.usb.ccid.message.Command;
import ru.ralvitor.rtcore.usb.ccid.message.Response;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.TpduT1;
import ru.ralvitor.shared.utility.Logger;
import ru.ralvitor.shared.utility.Utils;

class CcidTransmitter implements PhysicalReader.Transmitter {
	/**
	 * Maximum number of bytes read by one bulk IN transfer; longer messages are assembled over
	 * several reads in receive.
	 */
	private static final int RECEIVE_BUFFER_SIZE = 512;
	/**
	 * Timeout in milliseconds given to every bulkTransfer call, which is ten minutes.
	 */
	private static final int TIMEOUT = 600000;

	private final AbstractCcidPcscReader.CcidPhysicalReader mPhysicalReader;
	/**
	 * bSeq for the next CCID message. Each command post-increments it, and as a byte it wraps from
	 * 127 to -128; that still works because responses only need to echo the same value.
	 */
	private byte mCcidSequenceNumber = 0;
	/**
	 * Flips on each getTpduT1SendSequenceNumber call, starting at false.
	 */
	private boolean mTpduT1SendSequenceNumber = false;
	private final CcidDescriptorInfo mCcidDescriptorInfo;
	private final Atr mColdAtr;

	public CcidTransmitter(final AbstractCcidPcscReader.CcidPhysicalReader physicalReader)
			throws InternalErrorException, ReaderUnavailableException {
		mPhysicalReader = Objects.requireNonNull(physicalReader);
		// Acquired here and released in the catch block, so a failed construction does not keep
		// holding the connection.
		final UsbDeviceConnection usbConnection = mPhysicalReader.acquireUsbConnection();
		try {
			mCcidDescriptorInfo = CcidDescriptorInfo.parse(usbConnection.getRawDescriptors());
			Logger.v(getClass().getName(), new TransmitterMessageSupplier(this));
			// The ATR from power-on is stored before negotiateParameters, which reads TA1, TA2,
			// TC1 and IFSC from it. The power select is 0 when the descriptor advertises automatic
			// voltage selection and 1 otherwise.
			mColdAtr = Atr.parse(powerOn(mCcidDescriptorInfo.hasFeature(
					CcidDescriptorInfo.Feature.AUTOMATIC_ICC_VOLTAGE_SELECTION) ?
					(byte)0 : (byte)1));
			negotiateParameters();
		} catch (Exception e) {
			mPhysicalReader.releaseUsbConnection();
			throw new InternalErrorException(e);
		}
	}

	public static boolean takeTpduT1SendSequenceNumber(final CcidTransmitter transmitter) {
		return transmitter.getTpduT1SendSequenceNumber();
	}

	public static String getDescriptorMessage(final CcidTransmitter transmitter) {
		return transmitter.descriptorMessage();
	}

	public static String getTpduBlocksErrorMessage() {
		return tpduBlocksErrorMessage();
	}

	private String descriptorMessage() {
		return "CCID descriptor: " + mCcidDescriptorInfo;
	}

	private static String tpduBlocksErrorMessage() {
		return "Error in TPDU blocks";
	}

	@Override
	public void close() throws InternalErrorException, ReaderUnavailableException {
		try {
			// The connection is released in finally even when power-off fails; that failure
			// becomes InternalErrorException.
			powerOff();
		} catch (CcidException e) {
			throw new InternalErrorException("Can't do power off", e);
		} finally {
			mPhysicalReader.releaseUsbConnection();
		}
	}

	@Override
	public ByteBuffer transmit(final Apdu apdu) throws InternalErrorException {
		// T=1 blocks are built only when the card offers T=1 first, the reader supports T=1 and
		// the reader exchanges at TPDU level. Otherwise the APDU bytes go out in one XfrBlock and
		// the reply data is returned as is.
		if (mColdAtr.getFirstOfferedProtocol() == 1 &&
				mCcidDescriptorInfo.isSupportedT1() &&
				mCcidDescriptorInfo.getExchangeLevel() ==
						CcidDescriptorInfo.ExchangeLevel.TPDU) {
			return transmitT1IBlockChain(apdu);
		} else {
			return rawTransmit(apdu.asByteBuffer());
		}
	}

	private static boolean checkPpsSuccess(
			final ByteBuffer request,
			final ByteBuffer response) {
		// An exact echo of the request counts as success.
		if (request.equals(response)) {
			return true;
		}

		// Otherwise the reply must start with 0xFF, give a zero result from Utils.calcLrc, and
		// carry the same low nibble of PPS0 as the request.
		if (response.get(0) != (byte)0xFF) {
			return false;
		}

		if (Utils.calcLrc(response) != 0) {
			return false;
		}

		final byte response1 = response.get(1);
		final byte request1 = request.get(1);
		if ((request1 & (byte)0x0F) != (response1 & (byte)0x0F)) {
			return false;
		}

		// Check the PPS1..PPS3 presence bits and the values of the present bytes
		for (int i = 0x10, j = 2; i < 0x80; i *= 2, j++) {
			// i takes the values 0x10, 0x20 and 0x40, with j at 2, 3 and 4. A presence bit set in
			// the reply but not in the request fails, and a bit set in both requires equal bytes
			// at j. Example: a request PPS0 of 0x10 with a reply PPS0 of 0x00 passes, because the
			// cleared bit is never read, while a reply PPS0 of 0x20 fails at i = 0x20.
			if ((response1 & i) != (request1 & i) && (response1 & i) != 0) {
				return false;
			} else if ((response1 & i) == i && response.get(j) != request.get(j)) {
				return false;
			}
		}

		return true;
	}

	private void doPpsExchange(final byte selectedProtocol, final PpsParameters parameters)
			throws InternalErrorException {
		final ByteBuffer ppsRequest = new PpsBuilder(selectedProtocol).setFD(parameters.getFD()).build();
		// The PPS request goes to the reader as an ordinary XfrBlock. A rejected answer throws
		// IllegalStateException, which negotiateParameters does not catch.
		final ByteBuffer ppsResponse = rawTransmit(ppsRequest);

		if (!checkPpsSuccess(ppsRequest, ppsResponse)) {
			throw new IllegalStateException("PPS exchange failed");
		}
	}

	private void negotiateParameters() {
		// Negotiation is skipped when the ATR has TA2 or the reader negotiates parameters itself.
		if (mColdAtr.getTA(2).isPresent() ||
				mCcidDescriptorInfo.hasFeature(CcidDescriptorInfo.Feature.AUTOMATIC_PARAMETERS_NEGOTIATION)) {
			return;
		}

		try {
			final byte selectedProtocol = mColdAtr.getFirstOfferedProtocol();
			// Without TA1, a fixed default byte is used.
			final byte nominalFlags = mColdAtr.getTA(1).isPresent() ?
					mColdAtr.getTA(1).get() : (byte)0x11;
			final PpsParameters parameters = new PpsParameters(nominalFlags,
					mCcidDescriptorInfo.getMaxDataRate(),
					mCcidDescriptorInfo.getDefaultClock());

			// PPS is sent only when the reader does not perform it automatically, but
			// SetParameters is sent in either case.
			if (!mCcidDescriptorInfo.hasFeature(CcidDescriptorInfo.Feature.AUTOMATIC_PPS)) {
				doPpsExchange(selectedProtocol, parameters);
			}

			// Any protocol other than 1 gets the five-byte structure with the FD value first. T=1
			// gets seven bytes: the third byte comes from TC1, or is 0 without it, and the sixth
			// is the card's IFSC.
			if (selectedProtocol != 1) {
				final ByteBuffer parameterStructure = ByteBuffer.wrap(new byte[] {
						parameters.getFD(), (byte)0x00, (byte)0x00, (byte)0x0A, (byte)0x00
				});

				setParameters(selectedProtocol, parameterStructure);
			} else {
				final byte clockStop = mColdAtr.getTC(1).isPresent() ?
						mColdAtr.getTC(1).get() : (byte)0x00;
				final ByteBuffer parameterStructure = ByteBuffer.wrap(new byte[] {
						parameters.getFD(), (byte)0x10, clockStop, (byte)0x4d, (byte)0x00, (byte)mColdAtr.getIfsc(), (byte)0x00
				});

				setParameters(selectedProtocol, parameterStructure);

				// The IFSD S-block is sent only after SetParameters, and only when the reader does
				// not exchange IFSD itself; its reply must be an IFS response.
				if (!mCcidDescriptorInfo.hasFeature(CcidDescriptorInfo.Feature.AUTOMATIC_IFSD_EXCHANGE)) {
					TpduT1 IFSRequest = TpduT1.buildSBlock((byte)mCcidDescriptorInfo.getMaxIfsd(),
							false, ITpduT1.SBlockType.IFS);
					transmitT1SBlockRequest(IFSRequest);
				}
			}
		} catch (PcscException catchException) {
			throw new IllegalStateException("Something went wrong during reader and card " +
					"negotiation", catchException);
		}

	}

	private ByteBuffer powerOff() throws CcidException {
		return sendReceive(Command.powerOffCommand(mCcidSequenceNumber++)).getData();
	}

	private ByteBuffer powerOn(final byte powerSelect) throws CcidException {
		return sendReceive(Command.powerOnCommand(mCcidSequenceNumber++, powerSelect)).getData();
	}

	private void processT1Block(final ByteArrayOutputStream outputStream,
								final TpduT1 originalRequest,
								final TpduT1 requestBlock)
			throws IOException, InternalErrorException {
		final TpduT1 responseBlock;
		try {
			// A reply that cannot be parsed is logged and answered with an R-block reporting an
			// error, and the card's next reply is handled by the same method.
			responseBlock = TpduT1.parse(rawTransmit(requestBlock.getRawTpdu()));
		} catch (RuntimeException catchException) {
			Logger.i(getClass().getName(), catchException, new LogMessageSupplier(1));
			processT1Block(outputStream, originalRequest, TpduT1.buildRBlock(false, ITpduT1.RBlockType.OTHER_ERROR));
			return;
		}

		switch (responseBlock.getType()) {
			case I_BLOCK:
				// Info from each I-block of the answer is appended in arrival order. When the
				// more-data bit is set, the acknowledgement carries the opposite of the received
				// sequence bit: a block with bit 0 is answered by an R-block with bit 1, which
				// asks for the next part.
				outputStream.write(responseBlock.getInfo());
				if (responseBlock.hasMoreDataBit()) {
					TpduT1 rBlockRequest = TpduT1.buildRBlock(!responseBlock.getSequenceNumberBit(),
							ITpduT1.RBlockType.ACKNOWLEDGEMENT);
					processT1Block(outputStream, originalRequest, rBlockRequest);
				}
				break;
			case R_BLOCK:
				// While a chained request is being sent, the card acknowledges each I-block with
				// an R-block whose sequence bit must differ from the block just sent. Any other
				// R-block type, or an equal bit, throws.
				if (ITpduT1.RBlockType.ACKNOWLEDGEMENT != responseBlock.getRBlockType()) {
					throw new IllegalStateException("Received R-block with error: " +
							responseBlock.getRBlockType());
				}
				if (originalRequest.getSequenceNumberBit() == responseBlock.getSequenceNumberBit()) {
					throw new IllegalStateException("Received R-block with wrong sequence number bit");
				}
				break;
			case S_BLOCK:
				// Only S-block requests started by the card are accepted. IFS and WTX are answered
				// with a response S-block carrying the same info byte, and the recursion then
				// reads the card's real answer.
				if (responseBlock.hasResponseBit()) {
					throw new IllegalStateException("Received unexpected S-block with response bit set");
				}
				switch (responseBlock.getSBlockType()) {
					case IFS:
					case WTX:
						final byte infoValue = responseBlock.getInfo()[0];
						Logger.v(getClass().getName(), () -> "Card requests "
								+ responseBlock.getSBlockType() + " with value: " + infoValue);
						TpduT1 sBlockRequest = TpduT1.buildSBlock(infoValue, true,
								responseBlock.getSBlockType());
						processT1Block(outputStream, originalRequest, sBlockRequest);
						break;
					case ABORT:
						// The abort is confirmed to the card before the exchange fails.
						processT1Block(outputStream, originalRequest, TpduT1.buildSBlock(true,
								responseBlock.getSBlockType()));
						throw new IllegalStateException("Received abort request");
					default:
						throw new IllegalStateException("Received unexpected S-block type: " +
								responseBlock.getSBlockType());
				}
				break;
			default:
				throw new IllegalStateException("Unexpected block type: " +
						responseBlock.getType());
		}
	}

	private ByteBuffer rawTransmit(final ByteBuffer request) throws InternalErrorException {
		try {
			// Each raw transfer uses one CCID sequence number, and CcidException is converted so
			// callers see InternalErrorException.
			return sendReceive(Command.xfrBlockCommand(mCcidSequenceNumber++, request)).getData();
		} catch (CcidException catchException) {
			throw new InternalErrorException(catchException);
		}
	}

	private Response receive() throws CcidException {
		// leftover starts empty and seeds each new Response when the status asks for a time
		// extension.
		ByteBuffer leftover = ByteBuffer.allocate(0);
		final ByteBuffer buffer = ByteBuffer.allocate(RECEIVE_BUFFER_SIZE);
		Response response;
		do {
			response = new Response();
			response.addData(leftover);
			// Reads continue until the header is parsed and the announced length has been fully
			// received.
			while (!response.isHeaderRead() || response.bytesLeft() > 0) {
				final int actualLength = mPhysicalReader.getUsbConnection().bulkTransfer(
						mPhysicalReader.getInputEndpoint(), buffer.array(), buffer.limit(),
						TIMEOUT);
				if (actualLength < 0) {
					throw new CcidException("BulkTransfer error " + actualLength);
				}
				if (actualLength > buffer.limit()) {
					throw new CcidException("Buffer size error " + actualLength);
				}
				// The reused buffer is sliced to exactly the bytes read. After addData, leftover
				// is taken from data's current position, so any bytes addData did not consume are
				// carried into the next Response.
				final ByteBuffer data = buffer.slice();
				((Buffer) data).limit(actualLength);
				response.addData(data);
				leftover = data.slice();
			}

			// Command failed
			if (Utils.hasFlag(response.getStatus(), (byte)0x40)) {
				throw new CcidException("Receive error: " +
						CcidError.fromValue(response.getError()));
			}

			// Time extension requested
		} while (Utils.hasFlag(response.getStatus(), (byte)0x80));
		return response;
	}

	private void send(final Command command) throws CcidException {
		final ByteBuffer buffer = command.getBuffer();
		final int actualLength = mPhysicalReader.getUsbConnection()
				.bulkTransfer(mPhysicalReader.getOutputEndpoint(), buffer.array(),
						buffer.limit(), TIMEOUT);
		// The whole command must go out in one transfer, and a short write counts as a failure.
		if (actualLength < 0 || actualLength != buffer.limit()) {
			throw new CcidException("Send error " + actualLength);
		}
	}

	private Response sendReceive(final Command command) throws CcidException {
		send(command);
		final Response response = receive();
		final CcidResponse expectedResponse = command.getCcidCommand().getCcidResponse();
		// A reply must be the message type expected for the command and must echo its slot and
		// sequence number; anything else throws, so a reply carrying another sequence number is
		// rejected.
		if (expectedResponse != response.getCcidResponse(expectedResponse) ||
				command.getSlot() != response.getSlot() ||
				command.getSequence() != response.getSequence()) {
			throw new CcidException("Unexpected response " + response);
		}
		return response;
	}

	private ByteBuffer setParameters(final byte protocolNumber, final ByteBuffer structure)
			throws InternalErrorException {
		try {
			return sendReceive(Command.setParametersCommand(mCcidSequenceNumber++, protocolNumber,
					structure)).getData();
		} catch (CcidException catchException) {
			throw new InternalErrorException(catchException);
		}
	}

	private TpduT1 transmitT1SBlockRequest(final TpduT1 requestBlock)
			throws InternalErrorException {
		// Only S-blocks are accepted here, and the reply must be the same S-block type with its
		// response bit set.
		if (ITpduT1.Type.S_BLOCK != requestBlock.getType()) {
			throw new IllegalArgumentException("Wrong block type: " + requestBlock);
		}

		final TpduT1 responseBlock = TpduT1.parse(rawTransmit(requestBlock.getRawTpdu()));
		if (responseBlock.getSBlockType() != requestBlock.getSBlockType()) {
			throw new IllegalStateException(
					"Received unexpected S-block response: " + responseBlock.getSBlockType() +
							" expected: " + requestBlock.getSBlockType());
		}

		if (!responseBlock.hasResponseBit()) {
			throw new IllegalStateException("Received S-block does not contain response " +
					"bit");
		}

		return responseBlock;
	}

	private ByteBuffer transmitT1IBlockChain(final Apdu apdu)
			throws InternalErrorException {
		final ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
		// Block sizes come from the card's IFSC taken from the ATR.
		final ParametersT1 parametersT1 = new ParametersT1(new TransmitterMessageSupplier(this),
				mColdAtr.getIfsc());
		try {
			for (final TpduT1 block: TpduT1.buildIBlocks(apdu, parametersT1)) {
				// Each block serves as its own original request, so the R-block sequence check
				// compares against the block just sent.
				processT1Block(responseStream, block, block);
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write info to stream", e);
		}
		return ByteBuffer.wrap(responseStream.toByteArray());
	}

	private boolean getTpduT1SendSequenceNumber() {
		// Returns the current bit and then flips it, so successive calls give false, true, false
		// and so on.
		boolean sequenceNumber = mTpduT1SendSequenceNumber;
		mTpduT1SendSequenceNumber = !mTpduT1SendSequenceNumber;
		return sequenceNumber;
	}
}
