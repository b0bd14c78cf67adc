/*
 * Builds DraviToModel from its DTO, parsing the server and end times with the injected
 * DateFormatter and recording how far the server clock is from the local one.
 */
package app.mapper

import app.bridge.DateFormatter
import ru.caldefen.data.remote.response.dravito.DraviToDto
import ru.caldefen.domain.model.dravito.DraviToModel
import java.time.Duration

class DraviToMapper(private val dateUtils: DateFormatter) {

    /**
     * Duration.between(now2(), serverTime) is positive when the server is ahead; dividing millis
     * by 1000 truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1.
     */
    private fun DraviToDto.mapToModel()
            = DraviToModel(
                qrCode = qrcode,
                time = time,
                timeDifferenceInSeconds = Duration.between(
                    dateUtils.now2(),
                    serverTime.let(dateUtils::parseIsoDateTime),
                ).toMillis() / 1000,
                codeExpirationDateTimeMsk = dateEnd.let(dateUtils::parseIsoDateTime)
            )

    fun toModel(draviToDto: DraviToDto) = draviToDto.mapToModel()
}
