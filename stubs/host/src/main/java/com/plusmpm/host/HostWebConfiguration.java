// Stands in for the workflow host's web layer around a plug-in's controllers: Spring MVC with JSON bodies
// and multipart uploads (commons-fileupload). Its upload forms read the JSON answer sent as text/html.
package com.plusmpm.host;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
@EnableWebMvc
public class HostWebConfiguration implements WebMvcConfigurer {

	@Bean
	public CommonsMultipartResolver multipartResolver() {
		CommonsMultipartResolver resolver = new CommonsMultipartResolver();
		resolver.setDefaultEncoding("UTF-8");
		return resolver;
	}

	@Override
	public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
		for (HttpMessageConverter<?> converter : converters) {
			if (converter instanceof MappingJackson2HttpMessageConverter) {
				List<MediaType> mediaTypes = new ArrayList<>(converter.getSupportedMediaTypes());
				mediaTypes.add(MediaType.TEXT_HTML);
				((MappingJackson2HttpMessageConverter) converter).setSupportedMediaTypes(mediaTypes);
			}
		}
	}
}
