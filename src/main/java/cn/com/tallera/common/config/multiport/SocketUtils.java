/*
 * Checks whether a TCP port is free by binding a server socket to it and closing the socket at
 * once, and scans a range for the first free ports. findAvailableTcpPorts calls isTcpPortAvailable
 * on each port in ascending order and stops as soon as it has found the requested count.
 */
package cn.com.tallera.common.config.multiport;

import cn.hutool.core.util.ArrayUtil;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ServerSocketFactory;

public class SocketUtils {

	/**
	 * A port counts as available only if it can be bound both on localhost and on all interfaces.
	 */
	public static boolean isTcpPortAvailable(final int port) {

		// A failure to resolve either address or to bind on either one gives false rather than an
		// exception.
		try {
			ServerSocket serverSocket = ServerSocketFactory.getDefault().createServerSocket(port, 1,
					InetAddress.getByName("localhost"));

			serverSocket.close();
			serverSocket = ServerSocketFactory.getDefault().createServerSocket(port, 1,
					InetAddress.getByName("0.0.0.0"));

			serverSocket.close();

			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public static Integer[] findAvailableTcpPorts(final Integer minPort, final Integer maxPort, final Integer count) {

		Integer[] candidatePorts = new Integer[0];

		for (int i = minPort; i <= maxPort; i++) {
			if (isTcpPortAvailable(i)) {
				candidatePorts = ArrayUtil.append(candidatePorts, i);
			}

			// The count is checked after every port. For example, with 9981..9989, count 3 and
			// 9982 taken, the scan returns [9981, 9983, 9984].
			if (ArrayUtil.length(candidatePorts) == count) {
				break;
			}
		}

		// Finding too few free ports is an error, so callers never get a short array.
		if (ArrayUtil.length(candidatePorts) < count) {
			throw new IllegalStateException(
					String.format("Could not find [ %d ] available tcp port in the range [%d, %d]", count, minPort, maxPort));
		}

		return candidatePorts;
	}
}
